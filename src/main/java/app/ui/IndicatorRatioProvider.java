/*
 * Lazy ratio of the controller's indicator offset to its tab width, with the width truncated to an
 * int first. For example, an offset of 960 over a width of 228 gives about 4.21.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndicatorRatioProvider extends Lambda implements Function0<Float> {
    public final TabIndicatorController owner;

    public IndicatorRatioProvider(TabIndicatorController controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Float invoke() {
        return ((Number) this.owner.indicatorOffset.getValue()).floatValue() / (int) this.owner.tabWidth;
    }
}
