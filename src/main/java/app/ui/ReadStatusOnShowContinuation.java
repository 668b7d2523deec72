/*
 * Holds the saved state for resuming onShow on ChatNoticeHost: on resume it stores the incoming
 * result, flags the label and re-enters outer.prepareNotice with null and itself, between paired
 * trace markers.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation subclass for onShow
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.newhandlers.ReadStatusBottomSheetHandlerV2",
    f = "ReadStatusBottomSheetHandlerV2.kt",
    l = {57},
    m = "onShow"
)
public final class ReadStatusOnShowContinuation extends SuspendContinuationImpl {
    public GroupShotConversation sheetState;
    public Object result;
    public int label;
    public final ChatNoticeHost outer;

    public ReadStatusOnShowContinuation(ChatNoticeHost handler, Continuation<? super ReadStatusOnShowContinuation> cont) {
        super(cont);
        this.outer = handler;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("ReadStatusBottomSheetHandlerV2@5170.onShow$1");
        this.result = input;
        // Follows the Kotlin suspend convention, where the sign bit of label marks this call as a
        // resumption for prepareNotice's state machine.
        this.label |= Integer.MIN_VALUE;
        Object ret = this.outer.prepareNotice(null, this);
        TraceLogger.end("ReadStatusBottomSheetHandlerV2@5170.onShow$1");
        return ret;
    }
}
