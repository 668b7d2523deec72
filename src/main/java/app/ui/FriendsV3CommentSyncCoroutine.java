/*
 * Coroutine body that forwards a comment count from a VideoEvent to the friends feed comment
 * protocols. invoke builds a fresh copy through create, with the same event and assem, and then
 * runs invokeSuspend. That body returns Unit unless the event has non-empty data text, type 14 and
 * a timestamp. Every return path closes the trace section it opened.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3CommentSyncAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FriendsV3CommentSyncCoroutine extends SuspendLambdaBase implements Function2 {
    public final VideoEvent $event;
    public final FriendsV3CommentSyncAssem this$0;

    public FriendsV3CommentSyncCoroutine(VideoEvent videoEvent, FriendsV3CommentSyncAssem friendsV3CommentSyncAssem, SuspendContinuation<? super FriendsV3CommentSyncCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$event = videoEvent;
        this.this$0 = friendsV3CommentSyncAssem;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        // The incoming value is ignored; only the captured event and assem carry over into the new
        // instance.
        return new FriendsV3CommentSyncCoroutine(this.$event, this.this$0, (SuspendContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((FriendsV3CommentSyncCoroutine) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FriendsV3CommentSyncAssem@467.onVideoEvent$1");
        CoroutineMarkers.getCoroutineSuspended();
        // Rethrows when the resumed result carries a failure.
        ResultUtils.throwOnFailure(result);
        String str = "";
        if (this.$event == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("FriendsV3CommentSyncAssem@467.onVideoEvent$1");
            return unit;
        }
        VideoEvent videoEvent = this.$event;
        Object data = videoEvent.data;
        String dataText;
        // The event's data is reduced to its toString text; null data or null text leaves the
        // empty string, which leads to an early return below.
        if (data != null && (dataText = data.toString()) != null) {
            str = dataText;
        }
        if (str.length() == 0) {
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("FriendsV3CommentSyncAssem@467.onVideoEvent$1");
            return unit2;
        } else if (videoEvent.type != 14) {
            Unit unit3 = Unit.INSTANCE;
            TraceLogger.end("FriendsV3CommentSyncAssem@467.onVideoEvent$1");
            return unit3;
        } else {
            Long l = videoEvent.timestamp;
            if (l != null) {
                long longValue = l.longValue();
                // Example: data text "42" with timestamp 7 calls updateCommentCount(7) on each
                // protocol whose checkCommentId("42") is true; protocols that reject the id are
                // skipped.
                for (FriendsV3CommentProtocol friendsV3CommentProtocol : this.this$0.getCommentProtocols()) {
                    if (friendsV3CommentProtocol.checkCommentId(str)) {
                        friendsV3CommentProtocol.updateCommentCount(longValue);
                    }
                }
                Unit unit4 = Unit.INSTANCE;
                TraceLogger.end("FriendsV3CommentSyncAssem@467.onVideoEvent$1");
                return unit4;
            }
            // A missing timestamp ends the coroutine without touching any protocol.
            Unit unit5 = Unit.INSTANCE;
            TraceLogger.end("FriendsV3CommentSyncAssem@467.onVideoEvent$1");
            return unit5;
        }
    }
}
