/*
 * LiveFeedController that does nothing: every method ignores its input, and getState returns null.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * LiveFeedController 空实现。
 */
public final class NoopLiveFeedController implements LiveFeedController {

    public NoopLiveFeedController() {}

    @Override
    public void attachActivity(HostActivity activity) {
    }

    @Override
    public State getState() {
        // Null state, so callers must check before they use it.
        return null;
    }

    @Override
    public void setCallback(LiveVvOptimizer callback) {
    }

    @Override
    public void onRoomStatus(boolean isLive, int roomId, String roomInfo) {
    }

    @Override
    public void release() {
    }

    @Override
    public void attachFragment(Fragment fragment) {
    }

    @Override
    public void showFeed(Context context, List feeds) {
    }

    @Override
    public void updateAweme(int index, Aweme aweme) {
    }

    @Override
    public void updateFeed(int index, Context context, List feeds) {
    }
}
