/*
 * Zero-argument Kotlin function object that acts on its stored LayoutViewProviderImpl when
 * invoked. It runs three render-view steps in a fixed order: it initialises the layer, adds the
 * single view, then adjusts the layer. It returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkCleanupTask extends LambdaBase implements Function0 {
    public final LayoutViewProviderImpl target;

    @Override
    public final Object invoke() {
        target.initRenderViewLayer();
        target.addSingleRenderViewToUI();
        target.adjustRenderViewLayer();
        return Unit.INSTANCE;
    }

    public LinkCleanupTask(LayoutViewProviderImpl target) {
        super(0);
        this.target = target;
    }
}
