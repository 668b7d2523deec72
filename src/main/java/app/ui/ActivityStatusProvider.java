/*
 * Declares what an activity-status provider exposes: a status key, binding to a status container,
 * per-key enablement and the login state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusContainer;

public interface ActivityStatusProvider {
    String getStatusKey();

    void bindContainer(ActivityStatusContainer activityStatusContainer);

    boolean isStatusEnabled(String key);

    boolean isLogin();
}
