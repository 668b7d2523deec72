/*
 * A two-argument suspend lambda that sends one emoji slider vote. It serializes the emoji id and
 * vote value into an EmojiSliderSticker JSON string with the shared Gson. It then reports that
 * JSON through ReactionApi along with the sticker id. It finishes with Unit whether or not the
 * report succeeded.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.emojisticker.api.model.EmojiSliderSticker;
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.ReactionApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.emojisticker.emojislider.service.EmojiSliderReactionManager$voteEmojiSlider$1", f = "EmojiSliderReactionManager.kt", l = {}, m = "invokeSuspend")
public final class EmojiSliderVoteCoroutine extends SuspendLambda implements Function2 {
    public final EmojiSliderReactionManager manager;
    public final String stickerId;
    public final String emojiId;
    // The vote value, serialized next to emojiId inside the sticker JSON.
    public final int voteValue;

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("EmojiSliderReactionManager@96b6.voteEmojiSlider$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Reading repositoryLazy creates the manager's repository on first use. Only its non-null
        // state is checked below.
        Object repository = this.manager.repositoryLazy.getValue();
        String stickerId = this.stickerId;
        String emojiId = this.emojiId;
        int voteValue = this.voteValue;
        if (repository == null) {
            throw null;
        }
        // The Gson instance comes from the process-wide GsonHolder, so its settings match the rest
        // of the app.
        Gson gson = GsonHolder.getInstance().getGson();
        try {
            // The request runs inline through execute(). Any Exception it throws is caught and
            // dropped, so a failed vote does not stop the coroutine from completing.
            ReactionApi.INSTANCE.reportEmojiSliderStickerVote(stickerId, gson.toJson(new EmojiSliderSticker(emojiId, voteValue)), 2).execute();
        } catch (Exception ignored) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EmojiSliderReactionManager@96b6.voteEmojiSlider$1");
        return unit;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // A new instance is built through create and runs at once with Unit, so stickerId, emojiId
        // and voteValue are fixed when the lambda is made.
        return ((EmojiSliderVoteCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EmojiSliderVoteCoroutine(EmojiSliderReactionManager manager, String stickerId, String emojiId, int voteValue, Continuation<? super EmojiSliderVoteCoroutine> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
        this.stickerId = stickerId;
        this.emojiId = emojiId;
        this.voteValue = voteValue;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmojiSliderVoteCoroutine coroutine = new EmojiSliderVoteCoroutine(manager, stickerId, emojiId, voteValue, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
