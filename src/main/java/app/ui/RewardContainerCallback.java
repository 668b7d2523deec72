/*
 * Callback for a reward ad container: initialized with a context and accessor, then told of focus,
 * pause, destroy and events.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface RewardContainerCallback {
    void init(Context context, RewardAdContainerAccessor rewardAdContainerAccessor);

    void onDestroy();

    void onPause();

    void onWindowFocus(boolean z);

    void trackEvent(Object obj, String str, Map map);
}
