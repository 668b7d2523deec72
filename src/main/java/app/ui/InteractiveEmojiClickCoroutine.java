/*
 * A two-argument suspend lambda that reports one click on an interactive emoji sticker. It gets
 * the service from the manager, serializes the emoji id into an InteractiveEmojiSticker JSON
 * string with the shared Gson, and sends it with the sticker id through ReactionApi. It completes
 * with Unit whether or not the report succeeds.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.emojisticker.api.model.InteractiveEmojiSticker;
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.ReactionApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.emojisticker.interactiveemoji.service.InteractiveEmojiReactionManager$clickInteractiveEmoji$1", f = "InteractiveEmojiReactionManager.kt", l = {}, m = "invokeSuspend")
public final class InteractiveEmojiClickCoroutine extends SuspendLambda implements Function2 {
    public final InteractiveEmojiManager manager;
    public final String stickerId;
    public final String emojiId;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InteractiveEmojiReactionManager@dd94.clickInteractiveEmoji$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The service is looked up on each run, and only its non-null state is checked below.
        InteractiveEmojiService service = manager.getService();
        String stickerId = this.stickerId;
        String emojiId = this.emojiId;
        if (service == null) {
            throw null;
        }
        // Gson is taken from the shared GsonHolder, so it uses the same serialization settings as
        // other callers.
        Gson gson = GsonHolder.getInstance().getGson();
        try {
            // The report runs inline through execute(). Any Exception it throws is swallowed, so a
            // failed click report leaves no trace and the coroutine still returns Unit.
            ReactionApi.INSTANCE.reportInteractiveEmojiStickerClick(stickerId, gson.toJson(new InteractiveEmojiSticker(emojiId)), 1).execute();
        } catch (Exception ignored) {}
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InteractiveEmojiReactionManager@dd94.clickInteractiveEmoji$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // create builds a fresh instance holding the same manager, stickerId and emojiId, which
        // then runs at once with Unit.
        return ((InteractiveEmojiClickCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public InteractiveEmojiClickCoroutine(InteractiveEmojiManager manager, String stickerId, String emojiId, Continuation<? super InteractiveEmojiClickCoroutine> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
        this.stickerId = stickerId;
        this.emojiId = emojiId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        InteractiveEmojiClickCoroutine coroutine = new InteractiveEmojiClickCoroutine(manager, stickerId, emojiId, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
