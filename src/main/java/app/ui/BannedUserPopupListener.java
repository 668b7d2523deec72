/*
 * Reacts to lifecycle events of the banned-user popup and ignores all but two of them. When the
 * popup becomes ready it logs the user out through the service returned by ServiceLocator. When
 * the popup is closing it sends a registration_age_verification analytics event that carries the
 * verification type given at construction. The three boolean hooks all return false, and every
 * other callback has an empty body.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.ss.android.common.lib.AppLogNewUtils;

public final class BannedUserPopupListener implements PopupLifecycleListener {
    /**
     * Set once by the constructor and read only in onPopupClosing, where it becomes the event's
     * verification_type value.
     */
    public final String verificationType;

    public BannedUserPopupListener(String verificationType) {
        this.verificationType = verificationType;
    }

    @Override
    public final void onEnterAnimationEnd() {}

    @Override
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {}

    @Override
    public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public final void onViewCreated(SparkPopup sparkPopup, View view) {}

    @Override
    public final void onSchemaParsed(SparkPopup sparkPopup) {}

    @Override
    public final void onLockStateChanged(SparkPopup sparkPopup, boolean isLocked) {}

    @Override
    public final void onPopupReady(SparkPopup sparkPopup) {
        // Logout runs when the popup is ready, not when it closes. The session therefore ends even
        // if the user never dismisses the popup.
        AppService service = ServiceLocator.getService();
        service.logout("router_action", "user_banned");
    }

    @Override
    public final void onPopupClosing(SparkPopup sparkPopup) {
        String verificationType = this.verificationType;
        // The bundle holds a single entry, verification_type, built from the field value that was
        // copied just above.
        Bundle params = new Bundle();
        ViewUtils.putString("verification_type", verificationType, params);

        // Any exception from the analytics call is caught and passed to ViewUtils.logException, so
        // a logging failure does not propagate out of onPopupClosing.
        try {
            AppLogNewUtils.onEvent("registration_age_verification", params);
        } catch (Exception e) {
            ViewUtils.logException(e);
        }
    }

    @Override
    public final void onPopupLoaded(SparkPopup sparkPopup) {}

    @Override
    public final void onFocusGained() {}

    @Override
    public final void onFocusLost() {}

    @Override
    public final void onPopupUpdate(SparkPopup sparkPopup) {}

    @Override
    public final void onHeightChanged(SparkPopup sparkPopup, int i) {}

    @Override
    public final void onOffsetChanged(SparkPopup sparkPopup, float v) {}

    @Override
    public final boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final void onBackgroundChanged() {}

    @Override
    public final boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final void onLoadFailed() {}

    @Override
    public final void onReady() {}

    @Override
    public final void onViewAttachedToWindow() {}

    @Override
    public final void onViewDetachedFromWindow() {}

    @Override
    public final void onPopupAttached(SparkPopup sparkPopup) {}

    @Override
    public final void onStart() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onHide() {}

    @Override
    public final void onShow() {}

    @Override
    public final void onRecycle() {}

    @Override
    public final void onDestroy() {}
}
