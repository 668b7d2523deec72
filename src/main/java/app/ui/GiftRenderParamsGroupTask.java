/*
 * Runs CommonParamsTask and then LynxGiftParamsTask as one step by joining them in
 * PipelineThenLambda and invoking it through FunctionFlowAdapter.
 */
package app.ui;

public final class GiftRenderParamsGroupTask implements GiftDownloadStep {
    @Override
    public final Object execute(Object obj, Continuation ks) {
        // The offline query runs before the sub-steps are built.
        GiftRenderLog.checkOffline();
        CommonParamsTask commonTask = new CommonParamsTask();
        LynxGiftParamsTask lynxTask = new LynxGiftParamsTask();
        PipelineThenLambda pipeline = new PipelineThenLambda(commonTask, lynxTask, null);
        return new FunctionFlowAdapter(pipeline).invoke(obj, ks);
    }

    @Override
    public final String getTag() {
        return "GiftRenderParamsGroupTask";
    }
}
