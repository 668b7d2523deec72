/*
 * View holder that finds the avatar image view in its item layout once and caches a pixel size
 * from a dimension resource. The adapter uses that size to make the image square.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarViewHolder2 extends BaseItemViewHolder<AvatarItem> {
    public final ImageView imageView;
    public final int imageSize;

    public AvatarViewHolder2(View view) {
        super(view);
        Resources resources = view.getResources();
        this.imageView = view.findViewById(R.id.l5s);
        this.imageSize = resources.getDimensionPixelSize(R.dimen.w0);
    }
}
