/*
 * Composable lambda that redraws LabelWithHint with the text, hint, modifier and flags it
 * captured, ignoring the incoming integer argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent2 extends LambdaBase implements Function2 {
    public final String text;
    public final String hint;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelContent2(String text, String hint, Modifier2 modifier, int changedFlags, int defaultFlags) {
        super(2);
        this.text = text;
        this.hint = hint;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is set on the stored changed flags before ChangedFlags.updateChangedFlags adjusts
        // them; defaultFlags are passed on unchanged.
        SettingsComponentsKt.LabelWithHint(text, hint, modifier, composer, ChangedFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
