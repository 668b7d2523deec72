/*
 * Builds two static lookup tables that turn enum ordinals into small case numbers for switch
 * statements. CheckoutBtnState ENABLED, DISABLED and LOADING map to 1, 2 and 3, and
 * ProgressButtonStage Review and Pay map to 1 and 2. Both tables are filled once, when the class
 * initializes.
 */
package app.ui;

import com.shopify.checkout.models.ProgressButtonStage;
import com.ss.android.ugc.aweme.checkout.CheckoutBtnState;

public final class CheckoutStateSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$checkout$CheckoutBtnState;
    public static final int[] $SwitchMap$com$shopify$checkout$models$ProgressButtonStage;

    static {
        int[] btnStateMap = new int[CheckoutBtnState.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at runtime throws
        // NoSuchFieldError and is skipped. Its slot stays 0, which matches no case, and the other
        // entries still fill.
        try {
            btnStateMap[CheckoutBtnState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            btnStateMap[CheckoutBtnState.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            btnStateMap[CheckoutBtnState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$checkout$CheckoutBtnState = btnStateMap;
        int[] stageMap = new int[ProgressButtonStage.values().length];
        try {
            stageMap[ProgressButtonStage.Review.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stageMap[ProgressButtonStage.Pay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$shopify$checkout$models$ProgressButtonStage = stageMap;
    }
}
