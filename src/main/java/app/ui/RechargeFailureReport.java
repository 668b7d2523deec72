/*
 * Builds the recharge-failure feedback URL from the configured base URL. It adds query parameters
 * for the three error codes, a fixed failure source and reason, the request's charge reason,
 * package count and page, a zero trade type, the error message and the room status. Missing text
 * values become empty strings, except the package, which becomes "null".
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.livesetting.wallet.LiveCustomRechargeFeedbackUrlSetting;
import com.bytedance.android.livesdk.wallet.Diamond;

public final class RechargeFailureReport extends UrlBuilder8 {
    public RechargeFailureReport(ExchangeSource exchangeSource) {
        super(LiveCustomRechargeFeedbackUrlSetting.INSTANCE.getValue());
        // addIntParam takes the value first and the key second, the reverse of addStringParam.
        // Keys are sent exactly as written, including their capitalisation.
        addIntParam(exchangeSource.errorCode, "error_Code");
        addIntParam(exchangeSource.detailErrorCode, "detail_error_Code");
        addIntParam(exchangeSource.internalErrorCode, "internal_error_code");
        addStringParam("fail_from", "google-apple");
        addStringParam("fail_reason", "pay");
        String str;
        Integer count = null;
        RechargeRequestParams requestParams = exchangeSource.requestParams;
        String chargeReason = requestParams != null ? requestParams.chargeReason : null;
        String str2 = "";
        if (chargeReason == null) {
            chargeReason = str2;
        }
        addStringParam("charge_reason", chargeReason);
        RechargeRequestParams requestParams2 = exchangeSource.requestParams;
        if (requestParams2 != null) {
            Diamond diamond = requestParams2.diamond;
            if (diamond != null) {
                count = diamond.count;
            }
        }
        // String.valueOf of a null count gives "null", for example when requestParams or its
        // diamond is missing.
        addStringParam("package", String.valueOf(count));
        RechargeRequestParams requestParams3 = exchangeSource.requestParams;
        if (requestParams3 == null || (str = requestParams3.requestPage) == null) {
            str = str2;
        }
        addStringParam("request_page", str);
        addIntParam(0, "trade_type");
        Throwable throwable = exchangeSource.throwable;
        String message;
        // A missing throwable, or one without a message, gives an empty error_message.
        if (throwable == null || (message = throwable.getMessage()) == null) {
            message = "";
        }
        addStringParam("error_message", message);
        // str2 is still empty at this point, so scene falls back to "" and never to the request
        // page held in str.
        IGiftService iGiftService = ServiceLocator26.getService(IGiftService.class);
        if (iGiftService != null) {
            str = iGiftService.getRoomStatus();
            if (str != null) {
                str2 = str;
            }
        }
        addStringParam("scene", str2);
    }
}
