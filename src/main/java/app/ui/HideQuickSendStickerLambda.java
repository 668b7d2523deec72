/*
 * Dismisses the quick-send sticker popup when the banner is showing or the emoji panel is not, and
 * logs both flags before trying. The popup comes from an AtomicReference passed in by the caller,
 * so whatever popup it holds at run time is the one dismissed. invoke unboxes the two Boolean
 * inputs into a fresh instance and runs it right away. The body never suspends and returns Unit.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.ChatroomInputButtonKt$subscribeToMixStickerQuickSend$2$1", f = "ChatroomInputButton.kt", l = {}, m = "invokeSuspend")
public final class HideQuickSendStickerLambda extends SuspendLambda implements SuspendFunction3 {
    public final ImLogger logger;
    public final java.lang.String logTag;
    public final AtomicReference<Popup2> popupRef;

    public HideQuickSendStickerLambda(ImLogger imLogger,
                                   java.lang.String logTag2,
                                   AtomicReference<Popup2> atomicReference,
                                   Continuation<? super HideQuickSendStickerLambda> continuation) {
        // Arity 3: banner flag, emoji flag and continuation.
        super(3, (Continuation) continuation);
        this.logger = imLogger;
        this.logTag = logTag2;
        this.popupRef = atomicReference;
    }

    public boolean bannerShowing;
    public boolean emojiShowing;

    @Override
    public final java.lang.Object invoke(java.lang.Object bannerShowingObj, java.lang.Object emojiShowingObj, java.lang.Object continuationObj) {
        // Unboxing throws NullPointerException if either input is null.
        boolean bannerShowing2 = ((Boolean)bannerShowingObj).booleanValue();
        boolean emojiShowing2 = ((Boolean)emojiShowingObj).booleanValue();
        HideQuickSendStickerLambda continuation = new HideQuickSendStickerLambda(this.logger, this.logTag, this.popupRef, (Continuation)continuationObj);
        continuation.bannerShowing = bannerShowing2;
        continuation.emojiShowing = emojiShowing2;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        boolean bannerShowing = this.bannerShowing;
        boolean emojiShowing = this.emojiShowing;
        // The sticker stays only when the banner is hidden and emoji is showing: (false, true)
        // does nothing, while (true, true), (false, false) and (true, false) all reach the
        // dismiss.
        if (bannerShowing || !emojiShowing) {
            this.logger.log(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[quick send] try hiding quick send sticker, banner status: ").append(bannerShowing).append(", emoji status: ").append(emojiShowing)));
            AtomicReference<Popup2> popupRef = this.popupRef;
            Popup2 popup = popupRef.get();
            // With an empty reference, the only effect is the log line above.
            if (popup != null) {
                popup.dismiss();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend$2$1");
        return unit;
    }
}
