/*
 * Declares what a live-room pager host provides: queries for the current session, room id and
 * playing state, fragment creation per EnterRoomConfig, moving to a position, refresh and release,
 * observers, and a float-enabled switch.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import kotlin.Pair;

public interface LiveRoomHost2 {
    void setListener(ClearScreenHost listener);

    void release();

    LiveRoomController getCurrentSession();

    void addObserver2(HostPageScrollListener observer);

    int indexOfConfig(EnterRoomConfig config);

    VisibilityAwareFrameLayout getRoomState();

    boolean isPlayingNow();

    long getRoomId();

    void refresh();

    Pair<Fragment, LiveRoomController> createFragment(EnterRoomConfig config);

    TopLiveLoadingController getFloatHelper();

    void enterRoomAt(int position, FragmentTransaction3 source);

    boolean isFloatEnabled();

    void setFloatEnabled(boolean enabled);
}
