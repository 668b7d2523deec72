/*
 * On bind, registers ecMixMallGetViewFrame on the host event center, handled by
 * GetViewFrameHandler.
 */
package app.ui;

public final class MixMallViewFrameHandler extends MixMallBaseModule {
    @Override
    public final void onBind() {
        getHost().getEventCenter().registerMethod("ecMixMallGetViewFrame", new GetViewFrameHandler(this));
    }
}
