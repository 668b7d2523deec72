/*
 * Callback for the outcome of a shooting permission request. Only onGranted receives the context
 * needed to go on.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ShootPermissionListener {
    /**
     * 授权通过
     */
    void onGranted(Activity activity, String musicId, Aweme aweme, String enterFrom);

    /**
     * 拒绝
     */
    void onDenied();
}
