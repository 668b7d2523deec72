/*
 * Lazy value for TabIndicatorController: the controller's viewport width minus the fixed indicator
 * padding. For example, a width of 1080 with a padding of 120 gives 960.0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndicatorOffsetProvider extends Lambda implements Function0<Float> {
    public final TabIndicatorController owner;

    public IndicatorOffsetProvider(TabIndicatorController controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Float invoke() {
        return ((Number) this.owner.viewportWidth.getValue()).intValue() - TabIndicatorController.indicatorPadding;
    }
}
