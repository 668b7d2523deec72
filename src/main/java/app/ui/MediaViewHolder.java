/*
 * Grid cell holder that sizes its root view to a square quarter of the window width and wires a
 * debounced click on the thumbnail. A click reports selectedMedia through onMediaClick and is
 * dropped while selectedMedia is null.
 */
package app.ui;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One grid cell: thumbnail image + click handling for the bound {@link MediaModel}. */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final Function1<MediaModel, Unit> onMediaClick;
    public final SmartImageView imageView;
    public final Size itemSize;
    public MediaModel selectedMedia;
    public Disposable disposable;

    public MediaViewHolder(View rootView, Function1 onMediaClick) {
        super(rootView);
        this.rootView = rootView;
        this.onMediaClick = onMediaClick;
        View img = rootView.findViewById(R.id.g34);
        this.imageView = (SmartImageView) img;
        float spacing = ViewVisibility4.dpToPixels(1.5f, rootView.getContext());
        // Four columns with three 1.5dp gaps: a 1080px window at density 3 gives (1080 - 13.5) / 4
        // = 266.625, truncated to 266.
        int size = (int) ((ViewVisibility4.getWindowWidth(rootView.getContext()) - (3 * spacing)) / 4);
        this.itemSize = new Size(size, (int) (size * 1.0));
        // The layout parameters are edited in place, so the root must already have them when the
        // holder is built.
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.width = this.itemSize.getWidth();
        lp.height = this.itemSize.getHeight();
        ViewUtils5.setDebouncedClick(img, new app.ui.MediaClickListener(this));
    }
}
