/*
 * On bind, registers EcMixMallSaveExtraMethod under ecMixMallItemSaveExtraData with the
 * controller's event center.
 */
package app.ui;

public final class EcMixMallHost extends ContextSupplier {
    @Override
    public final void onBind() {
        getController().getEventCenter().registerMethod("ecMixMallItemSaveExtraData", new EcMixMallSaveExtraMethod(this));
    }
}
