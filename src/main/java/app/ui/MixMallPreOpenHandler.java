/*
 * On bind, registers ecMixMallPreOpen on the host event center, handled by PreOpenReporter.
 */
package app.ui;

public final class MixMallPreOpenHandler extends MixMallBaseModule {
    @Override
    public final void onBind() {
        getHost().getEventCenter().registerMethod("ecMixMallPreOpen", new PreOpenReporter(this));
    }
}
