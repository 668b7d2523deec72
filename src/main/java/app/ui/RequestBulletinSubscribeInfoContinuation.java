/*
 * Continuation for BulletinButtonPresenter.requestBulletinSubscribeInfo: on resumption it stores
 * the incoming result, sets the sign bit of label and calls that method again with null and
 * itself, returning its value between trace begin and end calls.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.inbox.bulletin.view.invite.BulletinInviteDelegate",
    f = "BulletinInviteDelegate.kt",
    l = 113,
    m = "requestBulletinSubscribeInfo"
)
public final class RequestBulletinSubscribeInfoContinuation extends SuspendContinuationImpl {
    public ThreeArgCallback info;
    public Object result;
    public int label;
    public final BulletinButtonPresenter presenter;

    public RequestBulletinSubscribeInfoContinuation(BulletinButtonPresenter presenter, Continuation<? super RequestBulletinSubscribeInfoContinuation> completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinInviteDelegate@2245.requestBulletinSubscribeInfo$1");
        this.result = result;
        // The OR leaves label's lower bits untouched, so only the top bit changes.
        this.label |= Integer.MIN_VALUE;
        Object outcome = presenter.requestBulletinSubscribeInfo(null, this);
        TraceLogger.end("BulletinInviteDelegate@2245.requestBulletinSubscribeInfo$1");
        return outcome;
    }
}
