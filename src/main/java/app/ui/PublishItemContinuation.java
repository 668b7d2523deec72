/*
 * Keeps the saved state of a suspended publishItem call and re-enters that call when resumed.
 * invokeSuspend stores the resumed value in result, sets bit 31 of label, and calls
 * repository.publishItem with this object as its continuation. It returns whatever that call
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

/**
 * Coroutine state of BulletinPublishManager.publishItem.
 */
@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinPublishManager",
        f = "BulletinPublishManager.kt",
        l = {1457},
        m = "publishItem"
)
public final class PublishItemContinuation extends ContinuationBase {
    public Object L$0;
    public BulletinBaseItem L$1;
    public Object L$2;
    public PublishContext L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    // The repository whose publishItem is re-entered on each resume.
    public final BulletinRepository repository;

    public PublishItemContinuation(BulletinRepository bulletinRepository, CoroutineContinuation<? super PublishItemContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = bulletinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinPublishManager@9c10.publishItem$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // The call is bracketed by a trace section named after the suspended method.
        Object publishItem = repository.publishItem(null, null, false, null, null, this);
        TraceSection.end("BulletinPublishManager@9c10.publishItem$1");
        return publishItem;
    }
}
