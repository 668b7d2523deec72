/*
 * Suspend lambda that writes the latest reference-video status into a chat message's local
 * extension map, then saves the message through the IM message repository. The ref_video_state key
 * is always written. cover_url and story_expire_at are written only when supplied; otherwise their
 * earlier values stay in place. create() and invoke() rebuild and run the lambda with its captured
 * message and strings.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.data.factory.handler.ServerDeletedRefVideoLogicHandler$tryUpdateLatestStatus$1", f = "ServerDeletedRefVideoLogicHandler.kt", l = {}, m = "invokeSuspend")
public final class RefVideoStatusUpdater extends SuspendLambda implements Function2 {
    public final ChatMessage $this_apply;
    public final String $refVideoState;
    public final String $coverUrl;
    public final String $storyExpireAt;

    public RefVideoStatusUpdater(ChatMessage message, String refVideoState, String coverUrl, String storyExpireAt, Continuation<? super RefVideoStatusUpdater> $completion) {
        super(2, $completion);
        this.$this_apply = message;
        this.$refVideoState = refVideoState;
        this.$coverUrl = coverUrl;
        this.$storyExpireAt = storyExpireAt;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        final Continuation continuation = new RefVideoStatusUpdater(this.$this_apply, this.$refVideoState, this.$coverUrl, this.$storyExpireAt, (Continuation)$completion);
        return (Continuation<Unit>)continuation;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ContinuationBase) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ServerDeletedRefVideoLogicHandler@c057.tryUpdateLatestStatus$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // The repository is fetched from ImServiceHolder on each run rather than held in a field.
        final ImMessageRepository repository = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
        // This Conversation, built from a descriptive text, is passed as the first argument of
        // insertMessages.
        final Conversation updateReason = new Conversation("Update latest flag for RefVideoQCLogicHandler");
        final ChatMessage $this_apply = this.$this_apply;
        final String $refVideoState = this.$refVideoState;
        final String $coverUrl = this.$coverUrl;
        final String $storyExpireAt = this.$storyExpireAt;
        $this_apply.getLocalExt().put("ref_video_state", $refVideoState);
        // A null cover URL or expiry leaves any existing value for that key untouched.
        if ($coverUrl != null) {
            $this_apply.getLocalExt().put("cover_url", $coverUrl);
        }
        if ($storyExpireAt != null) {
            $this_apply.getLocalExt().put("story_expire_at", $storyExpireAt);
        }
        // The message is saved as a one-element list only after every key is set, so the stored
        // copy carries all the updated ext values.
        repository.insertMessages(updateReason, Collections.singletonList($this_apply), false);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("ServerDeletedRefVideoLogicHandler@c057.tryUpdateLatestStatus$1");
        return unit;
    }
}
