/*
 * Holds a quotation bitmap beside a raw-resource id that the constructor always sets to the same
 * value, and equals and hashCode use only that id, so any two instances are equal whatever their
 * bitmaps.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.tiktok.lite.R;

public final class QuoteIcon {

    public final Bitmap bitmap;
    public final int resId;

    public QuoteIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = R.raw.icon_quotation;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof QuoteIcon)) {
            return false;
        }

        return this.resId == ((QuoteIcon) other).resId;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }
}
