/*
 * On bind, registers ecMixMallSaveRebuildGlobalContextData with a RebuildGlobalContextSaver, which
 * holds no reference to this module.
 */
package app.ui;

public final class MixMallSaveRebuildDataHandler extends MixMallBaseModule {
    @Override
    public final void onBind() {
        getHost().getEventCenter().registerMethod("ecMixMallSaveRebuildGlobalContextData", new RebuildGlobalContextSaver());
    }
}
