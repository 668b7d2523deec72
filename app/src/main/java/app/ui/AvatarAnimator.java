/*
 * Declares the lifecycle of an avatar animation: story data is bound with callbacks, then the
 * animation is prepared, started, paused, resumed and ended, queried with isActive, and torn down
 * with reset, clear, detach or release.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AvatarAnimator {
    void bindStoryData(User user, Class<Object> cls, Consumer2<LongPair> consumer2, Aweme aweme, Function1<? super Boolean, Unit> function1);

    void clear();

    void detach();

    void end();

    boolean isActive();

    void pause();

    void prepare();

    void release();

    void reset();

    void resume();

    void start();
}
