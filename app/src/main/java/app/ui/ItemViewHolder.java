/*
 * Holds the four child views of one list row (a frame container, an image and two text lines),
 * looked up once when the holder is created so that binding a row does not search the view tree
 * again.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final SmartImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Each lookup is cast to a fixed widget type, so the row layout must provide views of these
     * exact types under these ids.
     */
    public ItemViewHolder(View view) {
        super(view);
        this.container = (FrameLayout) view.findViewById(R.id.ppj);
        this.imageView = (SmartImageView) view.findViewById(R.id.ppl);
        this.titleText = (TextView) view.findViewById(R.id.ppm);
        this.subtitleText = (TextView) view.findViewById(R.id.ppk);
    }
}
