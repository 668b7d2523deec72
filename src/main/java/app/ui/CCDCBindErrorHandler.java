/*
 * Handles a card-bind error callback by reading an oe_code from a JSON string in a shared holder,
 * logging it with the error message, and using the code or, when it is empty, the message. When
 * that value is non-empty, the ccdc_bind_error_settings switch is on, and ErrorCodeMap does not
 * contain it, the add-card half fragment is dismissed. The two invoke arguments are not read.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class CCDCBindErrorHandler extends LambdaBase implements Function2 {
    public final CCDCAddCardAssem $cardAssem;
    public final ValueHolder<String> $errorCodeHolder;
    public final String $errorMessage;

    public CCDCBindErrorHandler(ValueHolder<String> valueHolder, String str, CCDCAddCardAssem cCDCAddCardAssem) {
        super(2);
        this.$errorCodeHolder = valueHolder;
        this.$errorMessage = str;
        this.$cardAssem = cCDCAddCardAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String oeCode;
        CCDCAddCardHalfFragment fragment;
        try {
            ValueHolder<String> valueHolder = this.$errorCodeHolder;
            String json;
            // A null holder or null value is parsed as "{}", where optString yields an empty
            // string, so the error message becomes the code.
            if (valueHolder == null || (json = valueHolder.value) == null) {
                json = "{}";
            }
            oeCode = new JSONObject(json).optString("oe_code");
        } catch (Exception e) {
            ErrorReporter22.report(e);
            oeCode = "";
        }
        Logger16 logger16 = Logger16.LOGGER;
        StringBuilder sb = new StringBuilder("ErrorCode actionOE: ");
        sb.append(oeCode);
        sb.append(" errMsg: ");
        sb.append(this.$errorMessage);
        logger16.getClass();
        Logger16.log(sb.toString());
        String code = oeCode;
        // Example: holder text {"oe_code":"E1"} gives code E1; holder text {} with message
        // "declined" gives code "declined".
        if (code == null || code.length() == 0) {
            code = this.$errorMessage;
        }
        if (StringParser.isNotEmpty(code)) {
            SettingsManager.getInstance().getClass();
            // The setting is read with true as its default; a code found in ErrorCodeMap, or a
            // null half fragment, leaves the fragment open.
            if (SettingsManager.getBooleanValue("ccdc_bind_error_settings", true) && !ErrorCodeMap.getMap().containsKey(code) && (fragment = this.$cardAssem.getHalfFragment()) != null) {
                fragment.dismissWithCallback();
            }
        }
        return Unit.INSTANCE;
    }
}
