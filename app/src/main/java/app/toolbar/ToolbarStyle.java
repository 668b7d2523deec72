/*
 * Fixed toolbar metrics converted from dp to whole pixels, plus an icon choice driven by the
 * profile benefit group and a boolean.
 */
package app.toolbar;

import app.ui.DpConverter2;
import app.ui.ProfileBenefitSwitch;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class ToolbarStyle implements ToolbarStyleContract {
    @Override
    public final int getHeight() {
        // Rounds to the nearest pixel rather than truncating, as the other size getters here also
        // do.
        return MathKt.roundToInt(DpConverter2.fromDp(56));
    }

    @Override
    public final int getIconRes(boolean z) {
        // Group 1 picks b90 or b92; any other group picks b91 or b93, with true selecting the
        // first of each pair.
        if (ProfileBenefitSwitch.getProfileBenefitGroup() == 1) {
            return z ? R.drawable.b90 : R.drawable.b92;
        }
        return z ? R.drawable.b91 : R.drawable.b93;
    }

    @Override
    public final int getPaddingBottom() {
        return MathKt.roundToInt(DpConverter2.fromDp(16));
    }

    @Override
    public final int getPaddingTop() {
        return MathKt.roundToInt(DpConverter2.fromDp(20));
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
