/*
 * Gives the width used to size gift panel layouts: a pad-specific dimension when the host reports
 * a pad, otherwise the phone dimension.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.tiktok.lite.R;

public final class ComboDimensionHelper {
    public static int getPadTooltipWidth() {
        if (ServiceLocator26.getService(IHostPad.class).isPad()) {
            return DisplayUtils3.getDimensionPx(R.dimen.gift_panel_pad_width);
        }
        return DisplayUtils3.getDimensionPx(R.dimen.gift_panel_pad_width_phone);
    }
}
