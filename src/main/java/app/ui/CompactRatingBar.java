/*
 * Exposes BaseRatingBar's size, spacing and value under shorter accessor names. It is built in
 * code with the R.attr.xt default style and no XML attributes.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompactRatingBar extends BaseRatingBar {
    public final int getSize() {
        return this.getRatingSize();
    }

    public final void setSize(int value) {
        this.setRatingSize(value);
    }

    public final int getSpacing() {
        return this.getRatingSpacing();
    }

    public final void setSpacing(int value) {
        this.setRatingSpacing(value);
    }

    public final float getValue() {
        return this.getRatingValue();
    }

    public final void setValue(float value) {
        this.setRatingValue(value);
    }

    public CompactRatingBar(Context ctx) {
        // Null attributes mean the icon and colors come only from the default style.
        super(ctx, null, R.attr.xt);
    }
}
