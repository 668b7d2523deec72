/*
 * Continuation that lets getBulletinBoardItemResponse of BulletinBoardDataServiceImpl resume after
 * it suspends: the method keeps its saved state in these fields and re-enters itself with this
 * object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal", f = "BulletinBoardDataServiceImpl.kt", l = {322, 337, 356}, m = "getBulletinBoardItemResponse")
public final class ItemResponseContinuation extends SuspendContinuationImpl {
    // L$0, L$1 and J$0 hold values the method saves across suspension, and label records where to
    // resume.
    public Object L$0;
    public Object L$1;
    public long J$0;
    public Object result;
    public int label;
    public final BulletinBoardDataServiceImpl this$0;

    public ItemResponseContinuation(BulletinBoardDataServiceImpl bulletinBoardDataServiceImpl, Continuation<? super ItemResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = bulletinBoardDataServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardItemResponse$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention telling the method it is being resumed
        // with result rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object objGetBulletinBoardItemResponse = this.this$0.getBulletinBoardItemResponse(null, this);
        TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardItemResponse$1");
        return objGetBulletinBoardItemResponse;
    }
}
