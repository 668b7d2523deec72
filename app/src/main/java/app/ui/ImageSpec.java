/*
 * Immutable image description holding placeholder and failure drawables, a resource id and a name.
 * In the flags constructor each set bit discards an argument: bit 1 nulls the placeholder, bit 2
 * forces resId to -1, bit 4 nulls the failure drawable, and the name is always null, so flags 7
 * yields an all-empty spec.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public class ImageSpec {
    public final Drawable failureDrawable;
    public final Drawable placeholder;
    public final int resId;
    public final String name;

    public ImageSpec(Drawable placeholder, int resId, Drawable failureDrawable, int flags) {
        this((flags & 1) != 0 ? null : placeholder, (flags & 2) != 0 ? -1 : resId, (flags & 4) != 0 ? null : failureDrawable, (String) null);
    }

    public ImageSpec(Drawable placeholder, int resId, Drawable failureDrawable, String name) {
        this.placeholder = placeholder;
        this.resId = resId;
        this.failureDrawable = failureDrawable;
        this.name = name;
    }
}
