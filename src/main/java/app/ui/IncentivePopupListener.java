/*
 * Popup lifecycle listener that keeps the shared IncentivePopupState in step with a Spark popup
 * and mirrors its movement to the page. Offset changes compute the popup's visible height and send
 * throttled offset events through the context's kit view. Height-state changes send state events
 * and, unless skipSupportTask is set, hide, show or pause the watch-video ability at proxy 1003.
 * Focus gain and schema parsing reset the shared state, and schema parsing also unregisters the
 * plugin's keyboard listener. Most other callbacks are empty, and shouldInitialize, shouldDismiss
 * and shouldInterceptBack return false.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncentivePopupListener implements PopupLifecycleListener3 {
    /**
     * Fraction of the screen height taken as the popup's base height; offsets are scaled by it or
     * by its complement.
     */
    public final float heightRatio;
    public final SparkContext sparkContext;
    /**
     * When true, the focus, schema and height-state callbacks leave the watch-video ability alone,
     * but state and offset events are still sent.
     */
    public final boolean skipSupportTask;
    /**
     * Supplies the keyboard listener that onSchemaParsed detaches.
     */
    public final ReferralPopupPlugin plugin;

    public IncentivePopupListener(SparkContext sparkContext, boolean z, float f, ReferralPopupPlugin referralPopupPlugin) {
        this.sparkContext = sparkContext;
        this.skipSupportTask = z;
        this.heightRatio = f;
        this.plugin = referralPopupPlugin;
    }

    @Override
    public void onBackgroundChanged() {
        // State 3 is also the state onHeightChanged pauses on; a background change pauses the
        // ability only while it is current, regardless of skipSupportTask.
        if (IncentivePopupState.currentState == 3) {
            WatchVideoAbility host = (WatchVideoAbility) IncentiveManagerHolder.INSTANCE.getProxy(1003);
            if (host == null) return;
            host.pause();
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onEnterAnimationEnd() {
    }

    @Override
    public void onFocusGained() {
        // Resets offset, throttle clock, state and dismissal to the values IncentivePopupState
        // starts with. With lastReportTime at 0, the next offset event is sent at once and its
        // direction is measured from 0.
        IncentivePopupState.lastOffset = 0;
        IncentivePopupState.lastReportTime = 0L;
        IncentivePopupState.currentState = 5;
        IncentivePopupState.isDismissed = false;
        if (!skipSupportTask) {
            IncentiveManagerHolder incentiveManagerHolder = IncentiveManagerHolder.INSTANCE;
            WatchVideoAbility host = (WatchVideoAbility) incentiveManagerHolder.getProxy(1003);
            // The proxy is looked up again for each call and skipped when absent; the same
            // hide-then-show pair runs in onSchemaParsed and for state 5.
            if (host != null) {
                host.hide();
            }
            WatchVideoAbility host2 = (WatchVideoAbility) incentiveManagerHolder.getProxy(1003);
            if (host2 != null) {
                host2.show();
            }
        }
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPopupLoaded(SparkPopup sparkPopup) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public void onViewCreated(SparkPopup sparkPopup, View view) {
    }

    @Override
    public void onPopupAttached(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupReady(SparkPopup sparkPopup) {
    }

    @Override
    public void onSchemaParsed(SparkPopup sparkPopup) {
        if (!skipSupportTask) {
            IncentiveManagerHolder incentiveManagerHolder = IncentiveManagerHolder.INSTANCE;
            WatchVideoAbility host = (WatchVideoAbility) incentiveManagerHolder.getProxy(1003);
            if (host != null) {
                host.hide();
            }
            WatchVideoAbility host2 = (WatchVideoAbility) incentiveManagerHolder.getProxy(1003);
            if (host2 != null) {
                host2.show();
            }
        }
        // Same reset as onFocusGained, done here after the ability calls instead of before them.
        IncentivePopupState.lastOffset = 0;
        IncentivePopupState.lastReportTime = 0L;
        IncentivePopupState.currentState = 5;
        IncentivePopupState.isDismissed = false;
        SoftKeyboardListener value = (SoftKeyboardListener) this.plugin.keyboardListener.getValue();
        View rootView = value.rootView;
        // A listener with no rootView has no view tree to detach from, so the removal is skipped.
        if (rootView != null) {
            ViewUtils5.removeGlobalLayoutListener(rootView.getViewTreeObserver(), value);
        }
    }

    @Override
    public void onOffsetChanged(SparkPopup sparkPopup, float f) {
        Context context = sparkPopup.getContext();
        if (context == null) {
            return;
        }
        float screenHeight = ScreenUtils3.getScreenHeight(context);
        float f3 = heightRatio;
        // A non-negative f is scaled by the space above the base height (1 - heightRatio), and a
        // negative f by the base itself. Example: screen 2000 px, heightRatio 0.6 and f 0.5 give
        // 800 px of range and i = 400; f -0.5 gives 1200 * -0.5, so i = -600.
        float screenHeight2 = screenHeight * (f >= 0.0f ? 1 - f3 : f3);
        HybridContext hybridContext = this.sparkContext;
        int i = (int) (screenHeight2 * f);
        KitView kitView = hybridContext.LJIJI();
        // Base height plus offset: with the numbers above, 1200 + 400 = 1600 or 1200 - 600 = 600.
        // It is stored on every call, even when the event is throttled.
        float screenHeight3 = (ScreenUtils3.getScreenHeight(context) * f3) + i;
        IncentivePopupState.popupHeight = screenHeight3;
        long currentTimeMillis = System.currentTimeMillis();
        // Offset events are throttled to roughly one every 33 ms
        if (currentTimeMillis - IncentivePopupState.lastReportTime >= 33) {
            // -1 when the offset shrank since the last sent event; 1 otherwise, including no
            // change.
            int i2 = i < IncentivePopupState.lastOffset ? -1 : 1;
            if (kitView != null) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("slideOffset", i);
                    jSONObject.put("direction", i2);
                    jSONObject.put("popupHeight", Float.valueOf(screenHeight3));
                } catch (JSONException e) {
                    // JSONObject.put throws for a non-finite number such as a NaN popupHeight; the
                    // exception is rethrown unchanged.
                    throw sneakyThrow(e);
                }
                kitView.sendJsEvent("referrer_spark_offset_event", jSONObject);
            }
            // Only the branch that passes the throttle advances the clock and reference offset,
            // and it does so even without a kit view.
            IncentivePopupState.lastReportTime = currentTimeMillis;
            IncentivePopupState.lastOffset = i;
        }
    }

    @Override
    public void onPopupUpdate(SparkPopup sparkPopup) {
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    @Override
    public void onHeightChanged(SparkPopup sparkPopup, int i) {
        KitView kitView = sparkContext.LJIJI();
        // The raw state is stored before the skip check, so onBackgroundChanged sees it even when
        // the ability is left alone here.
        IncentivePopupState.currentState = i;
        if (kitView != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                // The page receives the state shifted down by one, so 5 arrives as 4.
                jSONObject.put("state", i - 1);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            kitView.sendJsEvent("referrer_spark_state_event", jSONObject);
        }
        if (skipSupportTask) {
            return;
        }
        // 3 pauses, 4 hides, 5 hides then shows; any other state leaves the ability unchanged.
        if (i != 3) {
            if (i == 4) {
                WatchVideoAbility host = (WatchVideoAbility) IncentiveManagerHolder.INSTANCE.getProxy(1003);
                if (host == null) return;
                host.hide();
                return;
            }
            if (i == 5) {
                IncentiveManagerHolder incentiveManagerHolder = IncentiveManagerHolder.INSTANCE;
                WatchVideoAbility host2 = (WatchVideoAbility) incentiveManagerHolder.getProxy(1003);
                if (host2 != null) {
                    host2.hide();
                }
                WatchVideoAbility host3 = (WatchVideoAbility) incentiveManagerHolder.getProxy(1003);
                if (host3 != null) {
                    host3.show();
                }
                return;
            }
            return;
        }
        WatchVideoAbility host4 = (WatchVideoAbility) IncentiveManagerHolder.INSTANCE.getProxy(1003);
        if (host4 != null) {
            host4.pause();
        }
    }

    @Override
    public void onLockStateChanged(SparkPopup sparkPopup, boolean z) {
    }

    @Override
    public boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public void onPopupClosing(SparkPopup sparkPopup) {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onResume() {
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
