/*
 * Holds resume state for getConfig on an EcInboxTabConfigManager and re-enters that method with a
 * null first argument and this continuation whenever it is resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.util.EcInboxTabConfigManager", f = "EcInboxTabConfigManager.kt", l = 61, m = "getConfig")
public final class EcInboxTabGetConfigContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final EcInboxTabConfigManager this$0;

    public EcInboxTabGetConfigContinuation(EcInboxTabConfigManager manager, Continuation<? super EcInboxTabGetConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcInboxTabConfigManager@7d36.getConfig$1");
        this.L$0 = obj;
        // label keeps its low bits and gains the sign bit, so a label of 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object objConfig = this.this$0.getConfig(null, this);
        TraceLogger.end("EcInboxTabConfigManager@7d36.getConfig$1");
        return objConfig;
    }
}
