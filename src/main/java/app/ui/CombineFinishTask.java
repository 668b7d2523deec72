/*
 * When run, reports the sub-request for requestKey as finished successfully under the request's
 * current combine key.
 */
package app.ui;

public final class CombineFinishTask implements Task5 {
    public final LiveCombineRequest<Object> combineRequest;
    public final String requestKey;

    public CombineFinishTask(LiveCombineRequest<Object> combineRequest, String requestKey) {
        this.combineRequest = combineRequest;
        this.requestKey = requestKey;
    }

    @Override
    public final void run() {
        ApiReportUtil.reportFinish(this.requestKey, this.combineRequest.currentKey, true);
    }
}
