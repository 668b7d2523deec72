/*
 * Continuation object for MessageActionHandlerDefaults.buildClientCarryCardInAndAsk. Its public
 * fields and label live on this object. invokeSuspend records the resumed value and calls back
 * into that method with this object as the last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageActionHandler$DefaultImpls", f = "MessageActionHandler.kt", l = 532, m = "buildClientCarryCardInAndAsk")
public final class BuildClientCarryCardInAndAskContinuation extends SuspendContinuationImpl {
    public MessageActionHandler L$0;
    public CarryCardBuilderState L$1;
    public Object L$2;
    public Object L$3;
    public ActionDoc L$4;
    public BotDoc L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Message L$9;
    public Object L$10;
    public Object L$11;
    public MessageSender L$12;
    public MessageSender L$13;
    public Object L$14;
    public boolean Z$0;
    public /* synthetic */ Object result;
    public int label;

    public BuildClientCarryCardInAndAskContinuation(SuspendContinuation<? super BuildClientCarryCardInAndAskContinuation> continuation) {
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace calls use the same section name, so the traced span covers
        // exactly the re-entry call.
        TraceSection.begin("MessageActionHandler@8def.buildClientCarryCardInAndAsk$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits. For
        // example, a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null or false, so this object's fields and result are the only
        // data the call receives here.
        Object r = MessageActionHandlerDefaults.buildClientCarryCardInAndAsk(null, null, null, null, false, null, this);
        TraceSection.end("MessageActionHandler@8def.buildClientCarryCardInAndAsk$1");
        return r;
    }
}
