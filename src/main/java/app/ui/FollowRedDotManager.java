/*
 * Registers at most one forever observer on the activity close live data for follow red dot
 * handling. Registration is skipped when the crash-free switch has the bit masked by 2 set, when
 * the red dot scene experiment is off, or when an observer is already stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowAddRedDotShowSceneExp;

public final class FollowRedDotManager {
    public static volatile NoticeFollowingTabInfo tabInfo;

    public static RedDotObserver redDotObserver;

    public static final FollowRedDotManager INSTANCE = new FollowRedDotManager();

    public static final Lazy ioScope = LazyKt.lazy(new FollowRedDotManager7());

    public final void registerRedDotObserver() {
        // For example, a switch value of 3 has this bit set and returns early, while a value of 1
        // continues.
        if ((((Number) AppGlobalsSetting.sCrashFreeSwitch.getValue()).intValue() & 2) != 0) {
            return;
        }

        if (!(Boolean) FollowAddRedDotShowSceneExp.enabled.getValue()) {
            return;
        }

        // A stored observer means registration already ran, and this check keeps a second call
        // from adding another forever observer.
        if (redDotObserver != null) {
            return;
        }

        RedDotObserver observer = new RedDotObserver(this);
        redDotObserver = observer;
        // observeForever is not tied to any lifecycle, so the observer stays active until it is
        // explicitly removed.
        ActivityCloseChecker.instance.getTracker().getCloseLiveData().observeForever(observer);
    }
}
