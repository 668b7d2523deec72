/*
 * Bridges CombineResultListener callbacks to the reactive emitter of one keyed fetch.
 */
package app.ui;

public final class CombineResultAdapter implements CombineResultListener {
    public final LiveCombineRequest<Object> combineRequest;
    public final ObservableEmitter emitter;
    public final String requestKey;

    public CombineResultAdapter(LiveCombineRequest<Object> combineRequest, String requestKey, EmitterImpl emitter) {
        this.combineRequest = combineRequest;
        this.requestKey = requestKey;
        this.emitter = emitter;
    }

    @Override
    public final void onError(int errorCode) {
        ApiReportUtil.reportFinish(this.requestKey, this.combineRequest.currentKey, false);
        // The error code becomes the CombineException type that CombineErrorHandler branches on.
        this.emitter.onError(new CombineException(errorCode));
    }

    @Override
    public final void onSuccess(Object data) {
        // Emits exactly one value and then completes, so each keyed fetch yields a single result.
        this.emitter.onNext(data);
        this.emitter.onComplete();
    }
}
