/*
 * Continuation state for refreshing comment replies in a LiveAIReplySettingFragment; each
 * resumption stores the result, marks label and calls the fragment's loadReplyList with this
 * object inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment",
        f = "LiveAIReplySettingFragment.kt",
        l = {187},
        m = "tryRefreshCommentReplies"
)
public final class LiveAIReplyRefreshRepliesContinuation extends _03Yr {
    // Not set in this class, so it is null until other code assigns it.
    public DataChannel dataChannel;
    public final LiveAIReplySettingFragment fragment;
    public int label;
    public Object result;

    public LiveAIReplyRefreshRepliesContinuation(final LiveAIReplySettingFragment fragment, final _03KS<? super LiveAIReplyRefreshRepliesContinuation> continuation) {
        super((_03KS) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("LiveAIReplySettingFragment@e534.tryRefreshCommentReplies$1");
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the rest: label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final Object loadReplyList = this.fragment.loadReplyList(this);
        TraceLogger.end("LiveAIReplySettingFragment@e534.tryRefreshCommentReplies$1");
        return loadReplyList;
    }
}
