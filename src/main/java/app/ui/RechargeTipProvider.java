/*
 * Picks a recharge tip string resource from the V3 flag, the pay type, the insufficient-balance
 * origin, the error code and the first-charge state.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.ss.android.ugc.tiktok.lite.R;

public final class RechargeTipProvider {
    public static final int DEFAULT_TYPE = 0;

    public static String getRechargeTip(int errorCode, Integer payType, boolean isFromInsufficient, boolean isFirstCharge) {
        IWalletService walletService = ServiceLocator26.getService(IWalletService.class);
        // V3 overrides every other input, including errorCode.
        if (walletService.isValidForRechargeV3()) {
            return DisplayUtils3.getStringResource(R.string.ucb);
        }
        String errorCodeString;
        // Pay types 2, 3 and 4 share one tip, checked before anything else; a null payType skips
        // this branch.
        if (payType != null && (payType.intValue() == 2 || payType.intValue() == 3 || payType.intValue() == 4)) {
            errorCodeString = DisplayUtils3.getStringResource(R.string.ntd);
        } else if (isFromInsufficient) {
            if (isFirstCharge) {
                errorCodeString = DisplayUtils3.getStringResource(R.string.nsb);
            } else {
                errorCodeString = DisplayUtils3.getStringResource(R.string.ntv);
            }
        } else if (errorCode == -1) errorCodeString = DisplayUtils3.getStringResource(R.string.ntx); else if (isFirstCharge) errorCodeString = DisplayUtils3.getStringResource(R.string.nsk); else errorCodeString = DisplayUtils3.getStringResource(R.string.ntw);
        return errorCodeString;

    }
}
