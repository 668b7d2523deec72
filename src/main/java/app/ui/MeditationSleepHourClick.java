/*
 * Debounced click handler for a countdown button on the meditation assem. For a non-null view it
 * binds the view to a lazily provided theme config, pauses usage tracking and music when a feature
 * gate is on, then either passes the click to the view model's manage handler or opens the
 * sleep-hour manager route itself and logs a button-click event. The useDialog flag chosen at
 * construction fixes which branch every click takes.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem;

public final class MeditationSleepHourClick extends DebouncedClickListener9 {
    public final boolean useDialog;

    public final CountdownButton3 button;

    public final STMMeditationAssem assembly;

    public MeditationSleepHourClick(STMMeditationAssem sTMMeditationAssem, boolean z, CountdownButton3 countdownButton3) {
        // 300L is the debounce interval passed to DebouncedClickListener9; clicks are handled
        // through onDebouncedClick.
        super(300L);
        assembly = sTMMeditationAssem;
        useDialog = z;
        button = countdownButton3;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips everything, including the pause and the navigation.
        if (view != null) {
            ViewBinder9.bind(view, (ThemeConfig2) ComponentRegistry10.lazyConfig.getValue());
            // The pause happens before either branch, so both the dialog and the route paths see
            // tracking and music already paused.
            if (FeatureGateKappaTwo.isEnabled()) {
                assembly.getUsageTracker().pause();
                SleepMusicController.pauseMusic();
            }

            if (useDialog) {
                assembly.getViewModel().onManageClicked(button.getContext());
            } else {
                assembly.getViewModel();
                Context ctx = button.getContext();
                // With no context neither the route is opened nor the event logged.
                if (ctx != null) {
                    // The route is the fixed path with type=manage_sleep_hour appended as a query
                    // parameter, turned back into a string for SmartRouter.
                    Uri initialUri = UriProtector.parse("//compliance/screen_time/sleep_hour_manager_dialog");
                    Uri.Builder builder = initialUri.buildUpon();
                    builder.appendQueryParameter("type", "manage_sleep_hour");
                    Uri finalUri = builder.build();
                    SmartRouter.buildRoute(ctx, finalUri.toString()).open();

                    // Both parameters go through putSanitized, and the event is sent only after
                    // the open call returns.
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    paramsBuilder.putSanitized("feed_name", "sleephour");
                    paramsBuilder.putSanitized("button_name", "manage_sleephour");
                    EventTracker43.trackEventAll("PrivacyDWL_feed_button_click", paramsBuilder.params);
                }
            }
        }
    }
}
