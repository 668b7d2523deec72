/*
 * Callbacks a popup sends to a listener across its life: show and hide, resume, pause and start,
 * view creation and window attachment, height, offset, background and lock changes, load results,
 * focus changes and closing. Fourteen of the callbacks receive the popup itself. Three of them,
 * shouldInterceptBack, shouldDismiss and shouldInitialize, return a boolean answer to the caller
 * instead of only being notified. PopupLockSetter and PopupOffsetAction call onLockStateChanged
 * and onOffsetChanged on an implementation.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public interface PopupLifecycleListener3 {
    void onShow();

    void onHide();

    void onDestroy();

    void onRelease();

    void onResume();

    void onPause();

    void onStart();

    void onConfigurationChanged(SparkPopup popup, Configuration newConfig);

    void onViewCreated(SparkPopup popup, View view);

    void onPopupAttached(SparkPopup popup);

    void onHeightChanged(SparkPopup popup, int newHeight);

    void onBackgroundChanged();

    void onPopupReady(SparkPopup popup);

    void onEnterAnimationEnd();

    boolean shouldInterceptBack(SparkPopup popup);

    boolean shouldDismiss(SparkPopup popup);

    /**
     * PopupOffsetAction passes its offset field as this float.
     */
    void onOffsetChanged(SparkPopup popup, float opacity);

    void onPopupLoaded(SparkPopup popup);

    void onLoadFailed();

    void onPopupClosing(SparkPopup popup);

    void onReady();

    boolean shouldInitialize(SparkPopup popup, SparkContext context);

    void onSchemaParsed(SparkPopup popup);

    void onLockStateChanged(SparkPopup popup, boolean locked);

    void onFocusGained();

    void onFocusLost();

    void onPopupUpdate(SparkPopup popup);

    void onViewAttachedToWindow();

    void onViewDetachedFromWindow();
}
