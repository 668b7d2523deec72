/*
 * Listens to the lifecycle of a search red envelope Spark popup and sends one tracking event when
 * the popup's schema is parsed. Only two callbacks act. Attaching to the window sets a shared
 * flag. Parsing the schema reports the time since the start time and whether that flag was set.
 * Every should-hook returns false, so the listener never asks to dismiss, initialize or intercept
 * back; all other callbacks do nothing.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Pair;
import kotlin.Unit;

public final class RedEnvelopePopupListener implements PopupLifecycleListener3 {
    public final ViewModelHolder2 context;
    /**
     * A shared holder, so other code holding the same BooleanHolder sees the attach state and may
     * also set it.
     */
    public final BooleanHolder attached;
    /**
     * Subtracted from System.currentTimeMillis() when the event is sent, so it must come from the
     * same clock.
     */
    public final long startTime;

    @Override
    public final void onBackgroundChanged() {
    }

    @Override
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onEnterAnimationEnd() {
    }

    @Override
    public final void onFocusGained() {
    }

    @Override
    public final void onFocusLost() {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLockStateChanged(SparkPopup sparkPopup, boolean z) {
    }

    @Override
    public final void onOffsetChanged(SparkPopup sparkPopup, float f) {
    }

    @Override
    public final void onPopupAttached(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupClosing(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupLoaded(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupReady(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupUpdate(SparkPopup sparkPopup) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onStart() {
    }

    /**
     * Returning false here, and in the two hooks below, never requests dismissal, initialization
     * or back interception.
     */
    @Override
    public final boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public final boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onHeightChanged(SparkPopup sparkPopup, int i) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onViewCreated(SparkPopup sparkPopup, View view) {
    }

    @Override
    public final void onViewAttachedToWindow() {
        // Only ever set to true; nothing in this listener clears it.
        this.attached.element = true;
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }

    @Override
    public final void onHide() {
    }

    /**
     * The caller supplies the start time and the shared attach flag; the context gives access to
     * the view model that supplies the popup type.
     */
    public RedEnvelopePopupListener(ViewModelHolder2 SearchContext, long j, BooleanHolder attached) {
        this.context = SearchContext;
        this.startTime = j;
        this.attached = attached;
    }

    // Reports how long the popup was shown and whether it ever got attached to the window.
    @Override
    public final void onSchemaParsed(SparkPopup sparkPopup) {
        String popupType = this.context.viewModel.getPopupType();
        if (popupType == null) {
            // Falls back to this type when the view model reports none.
            popupType = "search_red_envelope";
        }
        long j = this.startTime;
        // Read at parse time, so if the view attaches later the event still carries the earlier
        // state.
        boolean wasAttached = this.attached.element;
        // Tracking is skipped entirely while this config reports enabled.
        if (!ConfigHolderTwentyNine.isEnabled()) {
            try {
                // last_state is 2 if the view had attached and 1 otherwise. duration is a string
                // of milliseconds; for example, a start of 1000 and a current time of 3500 give
                // 2500.
                EventTracker28.track("rd_tiktokec_search_trace", MapBuilders.mutableMapOf(new Pair<>("page_name", "general_search"), new Pair<>("scene", "popup_leave"), new Pair<>("enter_from", "general_search"), new Pair<>("enter_method", ((SearchEnterState) SearchContextHolder.getCurrent().getContextHolder().getValue()).enterMethod), new Pair<>("root_enter_from_type", "-100"), new Pair<>("popup_type", popupType), new Pair<>("last_state", wasAttached ? "2" : "1"), new Pair<>("duration", String.valueOf(System.currentTimeMillis() - j))));
                ResultHolder.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                // Any exception, including one from reading the current search context, is caught
                // here. The wrapped failure is built and then discarded, so the event is simply
                // not sent.
                ResultHolder.constructor_impl(new FailureValue(th));
            }
        }
    }
}
