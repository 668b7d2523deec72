/*
 * Suspension frame for checkEnableGroupChatSticker. It keeps the resume point and the delivered
 * result, and when resumed it calls the sticker service again, passing itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.im.sticker.GroupChatStickerServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.saas.host.impl.im.sticker.GroupChatStickerServiceImpl", f = "GroupChatStickerServiceImpl.kt", l = {112}, m = "checkEnableGroupChatSticker")
public final class GroupChatStickerCheckContinuation extends ContinuationImpl {
    // Resume point; the sign bit set below tells the re-entered method it is being resumed.
    public int label;
    // Holds the value given to invokeSuspend so it is available after re-entry.
    public Object result;
    public final GroupChatStickerServiceImpl stickerService;

    public GroupChatStickerCheckContinuation(GroupChatStickerServiceImpl groupChatStickerServiceImpl, Continuation<? super GroupChatStickerCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.stickerService = groupChatStickerServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("GroupChatStickerServiceImpl@e288.checkEnableGroupChatSticker$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes false along with this frame, and hands back the method's result or the suspended
        // marker unchanged.
        Object outcome = this.stickerService.checkEnableGroupChatSticker(false, this);
        MethodTrace.end("GroupChatStickerServiceImpl@e288.checkEnableGroupChatSticker$1");
        return outcome;
    }
}
