/*
 * Chooses the four string resources for a back-intercept dialog from a step number.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StepTextsFactory {
    public static final OspBackInterceptDialogConfig getStepTexts(int i) {
        // Step 1 has its own set. Steps other than 1 and 2 use a default set. Step 2 differs from
        // that default only in the second resource.
        if (i == 1) {
            return new OspBackInterceptDialogConfig(R.string.u_j, R.string.u_g, R.string.u_i, R.string.u_h);
        }
        if (i != 2) {
            return new OspBackInterceptDialogConfig(R.string.sg6, R.string.hk1, R.string.sg4, R.string.sg5);
        }
        return new OspBackInterceptDialogConfig(R.string.sg6, R.string.hk0, R.string.sg4, R.string.sg5);
    }
}
