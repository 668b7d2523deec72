/*
 * Reads the current width of the content panel in the host's content view. TabIndicatorController
 * wraps this in a lazy, so the width is read once, on first access, and a 0 width read before
 * layout would stay cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndicatorWidthProvider extends Lambda implements Function0<Integer> {
    public final TabIndicatorController owner;

    public IndicatorWidthProvider(TabIndicatorController controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Integer invoke() {
        return this.owner.host.getContentView().contentPanel.getWidth();
    }
}
