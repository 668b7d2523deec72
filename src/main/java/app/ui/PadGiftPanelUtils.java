/*
 * Reports whether the pad portrait gift panel applies, by combining host pad checks with a gift
 * panel setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelPadSetting;
import com.bytedance.android.livesdkapi.host.user.IHostPad;

public final class PadGiftPanelUtils {

    public static boolean isPadGiftPanelEnabled() {
        boolean isPadPortraitGiftPanel = false;
        // The first check is true when the device is a pad or TK(null) returns 1, and the setting
        // is also on. Pv() is called only when that check holds.
        boolean pad = (ServiceLocator26.getService(IHostPad.class).isPad() || ServiceLocator26.getService(IHostPad.class).TK(null) == 1) && LiveGiftPanelPadSetting.isEnabled();
        if(pad&&ServiceLocator26.getService(IHostPad.class).Pv()){
            isPadPortraitGiftPanel=true;
        }
        return isPadPortraitGiftPanel;
    }
}
