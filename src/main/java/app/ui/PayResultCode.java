/*
 * Maps a PayResult to the string code reported in payment result tracking. It returns null for a
 * null result or for any constant without a case.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

public final class PayResultCode {
    public static final String toResultCode(PayResult result) {
        if (result != null) {
            switch (result) {
                case DONE:
                    return "1";
                case REDIRECT:
                    return "2";
                case NEED_INFO:
                    return "3";
                case IS_DEEPLINK:
                    return "4";
                case ERROR:
                    return "5";
                // No case yields "6", so the codes jump from 5 to 7.
                case PENDING:
                    return "7";
                case NEED_VERIFY:
                    return "8";
                case NEED_PIPO_VERIFICATION_SDK:
                    return "9";
                case SUCCESS:
                    return "10";
                case TRADE_SUCCESS:
                    return "11";
                case PIX_VIA_GOOGLE_PAY:
                    return "12";
                // Any other constant falls through to the null return below.
                default:
                    break;
            }
        }
        return null;
    }
}
