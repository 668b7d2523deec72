/*
 * Task that starts a bill info preload off the calling thread. The constructor only stores its
 * collaborators; execute builds a PreloadBillInfoAction from them plus the reporter it receives,
 * launches it on a coroutine scope bound to the IO dispatcher, and returns at once without waiting
 * for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse;

public final class BillInfoFetcher implements ActionTask {
    public final DialogData dialogData;
    public final PreloadType options;
    public final PreloadCartExtraInfo handler;
    public final PreloadPdpExtraInfo listener;
    public final BillInfoViewModel repository;
    public final BaseBillRequest request;
    public final ResponseSink<BillInfoResponse> responseSink;
    public final Integer type;

    public BillInfoFetcher(BillInfoViewModel repository, BillInfoRequest request, DialogData dialogData, Integer type, PreloadCartExtraInfo handler, PreloadPdpExtraInfo listener, PreloadType options, PendingResponse responseSink) {
        this.repository = repository;
        this.request = request;
        this.dialogData = dialogData;
        this.type = type;
        this.handler = handler;
        this.listener = listener;
        this.options = options;
        this.responseSink = responseSink;
    }

    @Override
    public final PreloadCallback execute(ResultReporter reporter) {
        // Returns before the action runs, so results reach the caller only through the reporter
        // and the response sink handed to the action.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new PreloadBillInfoAction(this.repository, this.request, this.dialogData, this.type, this.handler, this.listener, this.options, reporter, this.responseSink, null), 3);
        // The returned callback's onComplete is empty, so the launched work is not tied to it.
        return new NoOpCancellable();
    }
}
