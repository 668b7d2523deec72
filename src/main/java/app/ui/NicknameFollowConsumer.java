/*
 * Follows the same flow under its own trace label: the value is cast to FollowPair, wrapped in a
 * FollowPairEvent and posted on EventBus10 between TraceLogger begin and end.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class NicknameFollowConsumer<T> implements Consumer2 {
    public static final NicknameFollowConsumer INSTANCE = new NicknameFollowConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("NicknameBizViewElement@2bb5.follow$1");
        FollowPair pair = (FollowPair)value;
        EventBus10.getInstance().post(new FollowPairEvent(pair));
        TraceLogger.end("NicknameBizViewElement@2bb5.follow$1");
    }
}
