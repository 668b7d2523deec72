/*
 * Shows the configured close toast for an anchor pin card at most once while the stored flag in
 * AnchorPinPrefs stays true.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public final class AnchorPinToast {
    private final static String KEY = "is_anchor_pin_card_close_toast_displayed";
    public static final int DEFAULT_FLAG = 0;

    private static void setFlag(boolean value) {
        AnchorPinPrefs.prefs.storeBoolean(KEY, value);
    }

    private static boolean getFlag() {
        return AnchorPinPrefs.prefs.getBoolean(KEY, false);
    }

    public static void showCloseToast(PopupCardVO popupCard, Activity activity) {
        // Returns without showing anything if the activity, card, config or toast text is null.
        if (activity == null) {
            return;
        }
        if (popupCard == null) {
            return;
        }
        AnchorPinCardConfig anchorPinCardConfig = popupCard.getAnchorPinCardConfig();
        if (anchorPinCardConfig == null) {
            return;
        }
        String closeToastText = anchorPinCardConfig.closeToastText;
        if (closeToastText == null) {
            return;
        }

        boolean displayToast;
        try {
            displayToast = !getFlag();
        } catch (Throwable error) {
            // a failed read still shows the toast
            displayToast = true;
        }

        if (!displayToast) {
            return;
        }

        ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
        toastBuilder6.setText(closeToastText);
        toastBuilder6.show();
        // The flag is written only after the toast is shown. If the write fails, the next close
        // can show the toast again.
        try {
            setFlag(true);
        } catch (Throwable error) {
            //noop
        }
    }
}
