/*
 * Continuation used by a mapped flow collector in the group chat input. invokeSuspend saves the
 * resumed value in result, flags label, and re-enters the collector's emit with this object as its
 * continuation. It passes back emit's return value unchanged.
 */
package app.ui;

import Y.AgS276S0100000_10;

@DebugMetadata(c = "com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem$addInputComponents$$inlined$map$1$2", f = "GroupChatroomInputAssem.kt", l = {223}, m = "emit")
public final class GroupChatroomInputMapContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AgS276S0100000_10 this$0;

    public GroupChatroomInputMapContinuation(AgS276S0100000_10 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ATraceUtils.begin("GroupChatroomInputAssem@1b76.addInputComponents$$inlined$map$1$2$1");
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= 0x80000000;
        // The trace span opened above closes once emit returns, whether it finished or suspended
        // again.
        Object emit = this.this$0.emit(null, this);
        ATraceUtils.end("GroupChatroomInputAssem@1b76.addInputComponents$$inlined$map$1$2$1");
        return emit;
    }
}
