package app.ui;

import android.graphics.drawable.Drawable;

public class ImageSpec {
    public final Drawable failureDrawable;
    public final Drawable placeholder;
    public final int resId;
    public final String name;

    /**
     * Flag bits: 1 drops the placeholder, 2 makes resId -1, and 4 drops the failure drawable. The
     * name is always null.
     */
    public ImageSpec(Drawable drawable, int i, Drawable drawable2, int flags) {
        this((flags & 1) != 0 ? null : drawable, (flags & 2) != 0 ? -1 : i, (flags & 4) != 0 ? null : drawable2, (String) null);
    }

    public ImageSpec(Drawable drawable, int i, Drawable drawable2, String str) {
        this.placeholder = drawable;
        this.resId = i;
        this.failureDrawable = drawable2;
        this.name = str;
    }
}
