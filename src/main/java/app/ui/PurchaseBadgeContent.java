/*
 * Captures one WidgetsKt.DrawableItem call and repeats it when invoked with a Composer. The call
 * carries the drawable's width and height, the drawable, its text and text colour, a modifier and
 * a click handler.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchaseBadgeContent extends Lambda implements Function2 {
    public final int $changed;
    public final int $drawHeight;
    public final int $drawWidth;
    public final Drawable $drawable;
    public final Modifier2 $modifier;
    public final Function0<Unit> $onClick;
    public final int $textColor;
    public final String $text;

    public PurchaseBadgeContent(int drawWidth, int drawHeight, Drawable drawable, String text, int textColor, Modifier2 modifier, Function0<Unit> onClick, int changed) {
        super(2);
        this.$drawWidth = drawWidth;
        this.$drawHeight = drawHeight;
        this.$drawable = drawable;
        this.$text = text;
        this.$textColor = textColor;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Sizes are plain ints passed through as given. The captured change mask is OR-ed with 1
        // and normalized by updateChangedFlags, so 0 becomes updateChangedFlags(1), and the mask
        // given to invoke is dropped.
        WidgetsKt.DrawableItem(this.$drawWidth, this.$drawHeight, this.$drawable, this.$text, this.$textColor, this.$modifier, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
