/*
 * Captures the arguments of MusicLabel.drawLabel, including its defaults mask, as a function of a
 * Composer and flags. invoke ignores the incoming flags, sets the lowest bit of the captured
 * changed value, and runs it through ChangedFlags.updateChanged. defaults is passed on unchanged,
 * so parameters the caller left out keep their defaults when the call repeats.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerItemLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final PlayToolItem item;
    public final Function1<PlayToolItem, Unit> onClick;
    public final Modifier2 modifier;
    public final int defaults;

    public PickerItemLambda(PlayToolItem item, Function1<? super PlayToolItem, Unit> onClick, Modifier2 modifier, int changed, int defaults) {
        super(2);
        this.item = item;
        this.onClick = (Function1<PlayToolItem, Unit>) onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        MusicLabel.drawLabel(this.item, this.onClick, this.modifier, composer, ChangedFlags.updateChanged(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
