/*
 * Combines two Boolean visibility flags in a three-argument suspend lambda, ORing the second into
 * the first only when the merge setting is on. invoke builds a fresh instance, stores both flags
 * in it and runs invokeSuspend directly.
 */
package app.ui;

import kotlin.Unit;

/* compiled from: ChatroomEmojiPanelAssem.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem$onViewCreated$2$2", f = "ChatroomEmojiPanelAssem.kt", l = {}, m = "invokeSuspend")
public final class ChatroomEmojiVisibilityCoroutine extends SuspendLambdaBase implements ThreeArgCallback {
    public boolean first;
    public boolean second;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // A new instance per call keeps the first and second fields of concurrent invocations
        // apart.
        ChatroomEmojiVisibilityCoroutine chatroomEmojiVisibilityCoroutine = new ChatroomEmojiVisibilityCoroutine((CoroutineContinuation) obj3);
        chatroomEmojiVisibilityCoroutine.first = booleanValue;
        chatroomEmojiVisibilityCoroutine.second = booleanValue2;
        return chatroomEmojiVisibilityCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public ChatroomEmojiVisibilityCoroutine(CoroutineContinuation<? super ChatroomEmojiVisibilityCoroutine> continuation) {
        super(3, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatroomEmojiPanelAssem@819c.onViewCreated$2$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean z = this.first;
        boolean z2 = this.second;
        // The setting is read on every invocation, so a change takes effect on the next pair of
        // flags.
        if (((Boolean) ChatroomEmojiSettings.mergeVisibility.getValue()).booleanValue()) {
            // Example: first false and second true gives true with merging on, and false with it
            // off, because only first is returned then.
            z |= z2;
        }
        Object valueOf = Boolean.valueOf(z);
        TraceLogger.end("ChatroomEmojiPanelAssem@819c.onViewCreated$2$2");
        return valueOf;
    }
}
