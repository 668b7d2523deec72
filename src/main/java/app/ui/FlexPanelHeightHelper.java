/*
 * Computes a sheet panel height. By default it is half a density value; when the experiment flag
 * is on, it is the summed measured height of three activity views if that sum is larger.
 * applyFlexHeight writes this height into a view's layout params. onPositionChanged derives a
 * boolean from two positions and stores it in the static flexEnabled field, writing it to prefs
 * under the same key string only when it changes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class FlexPanelHeightHelper implements PositionListener2 {
    public static final FlexPanelHeightHelper INSTANCE = new FlexPanelHeightHelper();
    public static boolean flexEnabled;

    public static float getFlexHeight(Context context) {
        // Half the density value is both the default and the floor, because the measured sum
        // replaces it only when larger.
        float densityValue = DensityUtils8.getDensityValue(context) * 0.5f;
        if (!ExperimentHelper2.getFlag("sheet_music_flex_panel_height")) {
            return densityValue;
        }
        Activity findActivity = ActivityResolver2.findActivity(context);
        View findViewById = findActivity != null ? findActivity.findViewById(R.id.g03) : null;
        // Stays 0 unless all three views are found, so a missing view yields the baseline; for
        // example, views of 120, 300 and 80 give 500, which beats a baseline of 400.
        int i = 0;
        if (findViewById != null) {
            View findViewById2 = findActivity.findViewById(R.id.xrk);
            if (findViewById2 != null) {
                View findViewById3 = findActivity.findViewById(R.id.g04);
                if (findViewById3 != null) {
                    i = findViewById2.getMeasuredHeight() + findViewById.getMeasuredHeight() + findViewById3.getMeasuredHeight();
                }
            }
        }
        float f = (float) i;
        return f > densityValue ? f : densityValue;
    }

    public static void applyFlexHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without layout params is left unchanged.
        if (!(layoutParams instanceof ViewGroup.LayoutParams) || layoutParams == null) {
            return;
        }
        // The fractional height is truncated by the int cast.
        layoutParams.height = (int) getFlexHeight(view.getContext());
        ViewUtils2.applyLayoutParams(view, layoutParams);
    }

    @Override
    public final void onPositionChanged(int i, int i2) {
        // True only when the second position is exactly one less than the first; for example, (5,
        // 4) gives true and (5, 3) gives false.
        boolean z = i2 == i - 1;
        // Writes the preference only when the value flips, so repeated calls with the same result
        // cause no writes.
        if (z != flexEnabled) {
            flexEnabled = z;
            ExperimentHelper2.prefs.setBoolean("sheet_music_flex_panel_height", flexEnabled);
        }
    }
}
