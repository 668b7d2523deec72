/*
 * Kotlin one-argument lambda that captures divider settings when built and, on each invoke,
 * returns a new MultiGuestTheme made from them, ignoring its argument; the divider enum is reduced
 * to its integer code.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DividerFactory extends Lambda implements Function1 {
    public final DividerType dividerType;
    public final Integer emptyMaskBackgroundColor;
    public final Integer dividerColor;
    public final String sharedBgPath;
    public final Rect bounds;

    public DividerFactory(DividerType dividerType, Integer emptyMaskBackgroundColor, Integer dividerColor, String sharedBgPath, Rect bounds) {
        // Arity 1 marks this lambda as taking a single argument for the Kotlin runtime.
        super(1);
        this.dividerType = dividerType;
        this.emptyMaskBackgroundColor = emptyMaskBackgroundColor;
        this.dividerColor = dividerColor;
        this.sharedBgPath = sharedBgPath;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object obj) {
        // The enum is passed as dividerType.type, so DIVIDER_TYPE_SHARED_BG arrives as 1.
        return new MultiGuestTheme(this.emptyMaskBackgroundColor, this.dividerColor, this.sharedBgPath, this.dividerType.type, this.bounds);
    }
}
