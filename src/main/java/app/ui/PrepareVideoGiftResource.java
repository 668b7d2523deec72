/*
 * Combines fresh VideoGiftDownloadAssetsTask and VideoGiftPrepareMaskTask instances in
 * PipelineAndAllArrayLambda and runs them through FunctionFlowAdapter with the caller's input and
 * continuation.
 */
package app.ui;

public final class PrepareVideoGiftResource implements GiftDownloadStep {
    @Override
    public final String getTag() {
        return "PrepareVideoGiftResource";
    }

    @Override
    public final Object execute(Object obj, Continuation ks) {
        VideoGiftDownloadAssetsTask download = new VideoGiftDownloadAssetsTask();
        VideoGiftPrepareMaskTask prepare = new VideoGiftPrepareMaskTask();
        // The download step is listed before mask preparation.
        FlowNode[] steps = new FlowNode[]{download, prepare};
        PipelineAndAllArrayLambda pipeline = new PipelineAndAllArrayLambda(steps, null);
        return new FunctionFlowAdapter(pipeline).invoke(obj, ks);
    }
}
