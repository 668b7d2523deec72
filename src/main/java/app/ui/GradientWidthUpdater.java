/*
 * Turns a Boolean flag into a gradient width for the tab strip: true applies the strip's
 * maxGradientWidth and false sets zero.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientWidthUpdater extends LambdaBase implements Function1 {
    public final TopTabLayout tabStrip;

    public GradientWidthUpdater(TopTabLayout tabStrip) {
        super(1);
        this.tabStrip = tabStrip;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null argument.
        boolean enabled = (Boolean) obj;
        this.tabStrip.setGradientWidth(enabled ? this.tabStrip.maxGradientWidth : 0);
        return Unit.INSTANCE;
    }
}
