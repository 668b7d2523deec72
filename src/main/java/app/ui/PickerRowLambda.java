/*
 * Captures the arguments of ColorShaderKt.BitmapPainterContent as a function of a Composer and
 * flags: painter, content description, modifier, alignment, content scale, alpha, colour filter,
 * and the changed and defaults masks. invoke drops the incoming flags. It repeats the call with
 * changed's lowest bit set through ChangedFlags.updateChanged, keeping defaults as captured.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerRowLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final GearPainter painter;
    public final ButtonContainerStyle contentScale;
    public final String contentDescription;
    public final ComposeDefaults alignment;
    public final BadgeAlignment colorFilter;
    public final float alpha;
    public final int defaults;
    public final Modifier2 modifier;

    public PickerRowLambda(GearPainter painter, String contentDescription, Modifier2 modifier, ComposeDefaults alignment, ButtonContainerStyle contentScale, float alpha, BadgeAlignment colorFilter, int changed, int defaults) {
        super(2);
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Example: a captured changed of 4 is passed as updateChanged(5). defaults goes through
        // untouched, so omitted parameters still take their default values.
        ColorShaderKt.BitmapPainterContent(this.painter, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, this.colorFilter, composer, ChangedFlags.updateChanged(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
