/*
 * Contract for a recent activity source: it names its property type, fetches, resets, stops and
 * consumes inbox data responses.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.TiktokV1ImInboxDataGetResponse;

import kotlin.Unit;

// Callback interface for recent activity handlers
public interface RecentActivityCallback {
    void onStop();

    int getPropertyType();

    Object fetchRecentActivity();

    Unit onReset();

    Unit handleResponse(TiktokV1ImInboxDataGetResponse response);
}
