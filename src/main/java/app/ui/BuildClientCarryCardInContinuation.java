/*
 * Continuation object for MessageActionHandlerDefaults.buildClientCarryCardIn. It keeps typed
 * reference, boolean and int fields plus result and label. invokeSuspend stores the incoming value
 * and calls that method again with itself as the final argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender;

import kotlin.jvm.functions.Function0;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageActionHandler$DefaultImpls", f = "MessageActionHandler.kt", l = 492, m = "buildClientCarryCardIn")
public final class BuildClientCarryCardInContinuation extends SuspendContinuationImpl {
    public CarryCardBuilderState L$0;
    public MessageActionHandler L$1;
    public ActionDoc L$2;
    public BotDoc L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Function0 L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public Message L$11;
    public Object L$12;
    public Object L$13;
    public MessageSender L$14;
    public MessageSender L$15;
    public Object L$16;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public boolean Z$4;
    public int I$0;
    public /* synthetic */ Object result;
    public int label;

    public BuildClientCarryCardInContinuation(SuspendContinuation<? super BuildClientCarryCardInContinuation> continuation) {
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The matching begin and end trace markers wrap only the re-entry call, so its time shows
        // up under one named section.
        TraceSection.begin("MessageActionHandler@8def.buildClientCarryCardIn$1");
        this.result = obj;
        // Sets the top bit of label without touching its other bits. A label of 1 becomes
        // 0x80000001, and masking with Integer.MAX_VALUE gives back 1.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so this call passes in only the data held on this
        // object.
        Object r = MessageActionHandlerDefaults.buildClientCarryCardIn(null, null, this);
        TraceSection.end("MessageActionHandler@8def.buildClientCarryCardIn$1");
        return r;
    }
}
