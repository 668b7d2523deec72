/*
 * Composable lambda that renders TrendingSection with a captured text and two actions, using the
 * composer it is invoked with.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda extends LambdaBase implements Function2 {
    public final String text;
    public final Function0<Unit> primaryAction;
    public final Function0<Unit> secondaryAction;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The incoming changed argument is only unboxed; instead the captured flags with bit 0
        // set, e.g. 6 becomes 7, go through markChanged.
        TrendingComposablesKt.TrendingSection(text, primaryAction, secondaryAction, composer, ChangedFlags.markChanged(flags | 1));
        return Unit.INSTANCE;
    }

    public ComposableLambda(int flags, String text, Function0 primary, Function0 secondary) {
        super(2);
        this.text = text;
        primaryAction = primary;
        secondaryAction = secondary;
        this.flags = flags;
    }
}
