/*
 * Delegates each call to a new LynxCrossScreenGiftDownloadAssetTask, passing the context and
 * continuation through unchanged; non-GiftRenderContext input fails at the cast.
 */
package app.ui;

public final class PrepareLynxGiftResource implements GiftDownloadStep {

    @Override
    public final String getTag() {
        return "PrepareLynxGiftResource";
    }

    @Override
    public final Object execute(Object context, Continuation ks) {
        GiftRenderContext ctx = (GiftRenderContext) context;
        LynxCrossScreenGiftDownloadAssetTask task = new LynxCrossScreenGiftDownloadAssetTask();
        return task.execute(ctx, ks);
    }
}
