/*
 * Contract for a live feed controller: it attaches to an activity or fragment, takes a callback
 * and room status, shows and updates feed lists, exposes its State, and is released.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * 直播 feed 控制器。
 */
public interface LiveFeedController {

    void attachActivity(HostActivity hostActivity);

    State getState();

    void setCallback(LiveVvOptimizer liveVvOptimizer);

    void onRoomStatus(boolean isLive, int roomId, String roomInfo);

    void release();

    void attachFragment(Fragment fragment);

    void showFeed(Context context, List feeds);

    void updateAweme(int index, Aweme aweme);

    void updateFeed(int index, Context context, List feeds);
}
