/*
 * Holds a badge row whose icon is an image, finding its image view once when the holder is built.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeImageViewHolder extends BadgeViewHolder {
    public final DraweeImageView imageView;

    public BadgeImageViewHolder(View view) {
        super(view);
        this.imageView = (DraweeImageView) view.findViewById(R.id.l58);
    }
}
