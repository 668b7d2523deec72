/*
 * Resumption frame for a suspending fetch on the captured buffer object. It keeps the saved state,
 * the last result and the label, and on resume re-enters fetchBulletinList(false, this) so that
 * method can continue from its recorded step.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinExposerManager", f = "BulletinExposerManager.kt", l = {73}, m = "fetchBulletinListExpose")
public final class BulletinFetchContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public Object result;
    public int label;
    public final ChatMessageBuffer this$0;

    public BulletinFetchContinuation(ChatMessageBuffer chatMessageBuffer, SuspendContinuation<? super BulletinFetchContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = chatMessageBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinExposerManager@fd9b.fetchBulletinListExpose$1");
        // Stored before re-entry so that the state machine can read the value it resumed with.
        this.result = obj;
        // the sign bit tells the resumed state machine that this call is a resumption
        this.label |= 0x80000000;
        Object fetched = this.this$0.fetchBulletinList(false, this);
        TraceLogger.end("BulletinExposerManager@fd9b.fetchBulletinListExpose$1");
        return fetched;
    }
}
