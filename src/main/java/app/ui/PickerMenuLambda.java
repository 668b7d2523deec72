/*
 * Captures every argument of MessageToastContent.show as a function of a Composer and flags: the
 * message, modifier, line flag, shape, three long colour values, elevation, and the changed and
 * defaults masks. invoke drops the incoming flags. It repeats the call with the lowest bit of
 * changed set through ChangedFlags.updateChanged, passing defaults unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerMenuLambda extends LambdaBase implements Function2 {
    public final boolean actionOnNewLine;
    public final MessageToast message;
    public final float elevation;
    public final Modifier2 modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final int changed;
    public final int defaults;
    public final OverlayModifier shape;
    public final long actionColor;

    public PickerMenuLambda(MessageToast message, Modifier2 modifier, boolean actionOnNewLine, OverlayModifier shape, long backgroundColor, long contentColor, long actionColor, float elevation, int changed, int defaults) {
        super(2);
        this.message = message;
        this.modifier = modifier;
        this.actionOnNewLine = actionOnNewLine;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.elevation = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // The three long colours share a type, so swapping any two would still compile. Their
        // order must match show's parameters: background, content, then action.
        MessageToastContent.show(this.message, this.modifier, this.actionOnNewLine, this.shape, this.backgroundColor, this.contentColor, this.actionColor, this.elevation, composer, ChangedFlags.updateChanged(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
