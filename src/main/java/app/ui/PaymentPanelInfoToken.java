/*
 * Captures the SeaPaymentPanelInfo type for Gson. PaymentPanelHandler falls back to its getType()
 * when kotlinTypeOfEnable is off.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPaymentPanelInfo;

public final class PaymentPanelInfoToken extends TypeToken<SeaPaymentPanelInfo> {
}
