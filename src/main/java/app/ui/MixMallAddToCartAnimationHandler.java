/*
 * On bind, registers ecMixMallItemAddToCartAnimation on the host event center with
 * MixMallBridgeCenterHandler.
 */
package app.ui;

public final class MixMallAddToCartAnimationHandler extends MixMallBaseModule {
    @Override
    public final void onBind() {
        getHost().getEventCenter().registerMethod("ecMixMallItemAddToCartAnimation", new MixMallBridgeCenterHandler(this));
    }
}
