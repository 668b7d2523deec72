/*
 * Attaches click listeners to a view, wrapping them in interval-based single- or double-click
 * listeners when the first-screen debounce setting is on. Both settings are read on each call, and
 * a null view is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickEnabledSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickIntervalSetting;

public final class DebouncedClickUtils {

    public static void setDebouncedClickListener(View.OnClickListener listener, View view) {
        if (view != null) {
            if (!FirstScreenDebounceClickEnabledSetting.INSTANCE.getValue()) {
                ViewUtils2.setClickListener(listener, view);
            } else {
                // The configured interval goes to the throttling wrapper, which calls the given
                // listener for the clicks it lets through.
                ViewUtils2.setClickListener(new DebouncedSingleClickListener(FirstScreenDebounceClickIntervalSetting.INSTANCE.getValue(), listener), view);
            }
        }
    }

    public static void setDebouncedDoubleClickListener(View view, View.OnClickListener primaryClick, View.OnClickListener secondaryClick) {
        if (view != null) {
            if (!FirstScreenDebounceClickEnabledSetting.INSTANCE.getValue()) {
                // With debouncing off only the primary listener is attached, so the secondary
                // listener is not used at all.
                ViewUtils2.setClickListener(primaryClick, view);
            } else {
                ViewUtils2.setClickListener(new DebouncedDoubleClickListener(FirstScreenDebounceClickIntervalSetting.INSTANCE.getValue(), primaryClick, secondaryClick), view);
            }
        }
    }
}
