/*
 * Writes a clear-history flag, three optional bar settings and a label into an event builder when
 * invoked, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerStateFiller extends LambdaBase implements Function1 {

    public final boolean flag;
    public final Integer firstValue;
    public final Integer secondValue;
    public final Integer thirdValue;
    public final String label;

    /**
     * Every field is final, so the logged values are fixed when the filler is built.
     */
    public PlayerStateFiller(boolean flag, Integer firstValue, Integer secondValue, Integer thirdValue, String label) {
        super(1);
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.label = label;
    }

    @Override
    public final Object invoke(Object param) {
        EventBuilder12 builder = (EventBuilder12) param;
        // The boolean becomes 1 or 0, e.g. true logs 1.
        builder.withParam(AdLogicConstants.shouldClearHistory, flag ? 1 : 0);
        // The Integer values go in unchanged, so a null here reaches withParam as null.
        builder.withParam(AdLogicConstants.hideNavBar, firstValue);
        builder.withParam(AdLogicConstants.hideTitleBar, secondValue);
        builder.withParam(AdLogicConstants.transStatusBar, thirdValue);
        builder.withParam(AdLogicConstants.label, label);
        return Unit.INSTANCE;
    }
}
