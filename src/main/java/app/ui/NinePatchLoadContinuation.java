/*
 * Keeps the suspended state of BulletinNinePatchUtil.loadNinePatchDrawable, with the callback and
 * two further values saved in the L$ fields. On resume, invokeSuspend records the result, flags
 * the label and calls loadNinePatchDrawable again with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinNinePatchUtil", f = "BulletinNinePatchUtil.kt", l = {86, 93, 107, 112, 113, 115}, m = "loadNinePatchDrawable")
public final class NinePatchLoadContinuation extends ContinuationImpl2 {
    public DownloadCallback L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final BulletinNinePatchUtil this$0;

    public NinePatchLoadContinuation(BulletinNinePatchUtil bulletinLoader, Continuation<? super NinePatchLoadContinuation> continuation) {
        super(continuation);
        this.this$0 = bulletinLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinNinePatchUtil@e52f.loadNinePatchDrawable$2");
        this.result = obj;
        // Only the sign bit is set; the lower bits keep the step to resume at.
        this.label |= Integer.MIN_VALUE;
        Object loadNinePatchDrawable = this.this$0.loadNinePatchDrawable(null, null, null, this);
        TraceSection.end("BulletinNinePatchUtil@e52f.loadNinePatchDrawable$2");
        return loadNinePatchDrawable;
    }
}
