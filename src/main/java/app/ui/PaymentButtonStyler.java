/*
 * Turns a payment method's checkout button colors and images into a BillTipState for dark mode, or
 * null when no style applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentButtonStyler {
    public static final int defaultFlag = 0;

    /**
     * Returns null unless usesDarkMode is true and both checkoutButtonColor and
     * darkCheckoutButtonColor are non-empty. Otherwise it builds a BillTipState from the two
     * images, either of which may be null, and the two colors parsed by ColorParser4. A null
     * paymentInfo or paymentMethod makes every lookup null, so the result is null.
     */
    public static BillTipState buildButtonStyle(PaymentInfo paymentInfo,
                                                boolean usesDarkMode) {

        String checkoutButtonColor = null;
        PaymentMethod pm;
        if (paymentInfo != null) pm = paymentInfo.paymentMethod;
        else pm = null;
        if (pm != null) checkoutButtonColor = pm.checkoutButtonColor;

        // A style is only built when both the light and the dark button colors are set
        boolean hasColors;
        String darkCheckoutButtonColor;
        // Example: a light color of "#000000" with a dark color of "" gives hasColors false; with
        // a dark color of "#FFFFFF" it gives true.
        if (checkoutButtonColor == null || checkoutButtonColor.length() == 0) {
            hasColors = false;
        } else {
            if (paymentInfo == null || paymentInfo.paymentMethod == null) {
                darkCheckoutButtonColor = null;
            } else {
                darkCheckoutButtonColor = paymentInfo.paymentMethod.darkCheckoutButtonColor;
            }
            hasColors = darkCheckoutButtonColor != null && darkCheckoutButtonColor.length() != 0;
        }
        // Light mode returns null even when both colors are set.
        if (!usesDarkMode || !hasColors) return null;

        String checkoutButtonImage;
        if (paymentInfo == null || paymentInfo.paymentMethod == null) {
            checkoutButtonImage = null;
        } else {
            checkoutButtonImage = paymentInfo.paymentMethod.checkoutButtonImage;
        }

        String darkCheckoutButtonImage;
        if (paymentInfo == null || paymentInfo.paymentMethod == null) {
            darkCheckoutButtonImage = null;
        } else {
            darkCheckoutButtonImage = paymentInfo.paymentMethod.darkCheckoutButtonImage;
        }

        Integer parsedBaseColor;
        if (paymentInfo == null || paymentInfo.paymentMethod == null) {
            parsedBaseColor = null;
        } else {
            // Both colors were checked non-empty above, so on this path these re-reads reach
            // ColorParser4.
            String checkoutButtonCol = paymentInfo.paymentMethod.checkoutButtonColor;
            if (checkoutButtonCol == null) {
                parsedBaseColor = null;
            } else {
                parsedBaseColor = ColorParser4.parseColor(checkoutButtonCol);
            }
        }

        Integer parsedDarkColor;
        if (paymentInfo == null || paymentInfo.paymentMethod == null) {
            parsedDarkColor = null;
        } else {
            String darkCheckoutButtonCol = paymentInfo.paymentMethod.darkCheckoutButtonColor;
            if (darkCheckoutButtonCol == null) {
                parsedDarkColor = null;
            } else {
                parsedDarkColor = ColorParser4.parseColor(darkCheckoutButtonCol);
            }
        }

        // The images are not checked, so either may be null in the result.
        return new BillTipState(checkoutButtonImage, darkCheckoutButtonImage, parsedBaseColor, parsedDarkColor);
    }
}
