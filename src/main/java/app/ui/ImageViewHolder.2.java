/*
 * Tab item holder that finds its RemoteImageView once, at construction, and keeps an image URL
 * field beside it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageViewHolder extends TabItemViewHolder {
    public String imageUrl;
    public final RemoteImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        this.imageView = (RemoteImageView) view.findViewById(R.id.ji4);
    }
}
