/*
 * Turns a card number event into a masked tracking event. The number is masked with a format read
 * from settings; if that yields a non-empty string, the listener logs it and sends it to
 * EventTracker together with the consultation id, a fresh request id, merchant ids from the shared
 * CashierHolder cashier and device identifiers. A null card number does nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.text.StringsKt;

public final class CardBinEventListener implements CardEventListener3 {
    public final PaymentMethodsData paymentMethods;

    public CardBinEventListener(PaymentMethodsData paymentMethodsData) {
        this.paymentMethods = paymentMethodsData;
    }

    @Override
    public final void onEvent(String cardId) {
        CardMaskConfig cardMaskConfig = CardMaskConfig.INSTANCE;
        PaymentMethodsData paymentMethodsData = this.paymentMethods;
        cardMaskConfig.getClass();
        String str = "";
        if (cardId != null) {
            try {
                // Mask the card number with the first six and last four digits
                String strSubstring = cardId.substring(0, 6);
                // For numbers of 6 to 9 characters the two parts overlap, e.g. "1234567" gives
                // prefix "123456" and suffix "4567"; anything shorter than six throws and is
                // handled below.
                String strSubstring2 = cardId.substring(cardId.length() - 4);
                SettingsManager settingsManager = SettingsManager.LIZLLL();
                String maskFormat = "{prefix}********{suffix}";
                // A null setting falls back to the default pattern, so "1234567890123456" becomes
                // "123456********3456".
                String configuredFormat = (String) settingsManager.LJIIIIZZ("pipo_ccdc_card_number_mask_config", String.class, "{prefix}********{suffix}");
                if (configuredFormat != null) {
                    maskFormat = configuredFormat;
                }
                if (maskFormat.length() != 0) {
                    cardId = StringsKt.replace(StringsKt.replace(maskFormat, "{prefix}", strSubstring, false), "{suffix}", strSubstring2, false);
                }
            } catch (Throwable th) {
                ErrorReporter19.report(th);
                // Clearing cardId on failure makes the length check below skip the event, so a
                // failed masking never reaches the log or the tracker.
                cardId = "";
            }
            if (cardId.length() != 0) {
                PaymentLogger2.LOGGER.getClass();
                PaymentLogger2.log("uploadCardEvent card: " + cardId);
                HashMap map = new LinkedHashMap<>();
                String consultationId = paymentMethodsData.consultationId;
                map.put("consultation_id", consultationId == null ? "" : consultationId);
                map.put("request_id", UUID.randomUUID().toString());
                InstallmentInfoHelper.INSTANCE.getClass();
                // The already masked string is passed through maskCard again; a null result is
                // stored as an empty string.
                String strMaskCard = InstallmentInfoHelper.maskCard(cardId);
                map.put("card_number", strMaskCard == null ? "" : strMaskCard);
                map.put("event_timestamp", String.valueOf(System.currentTimeMillis()));
                CashierHolder.INSTANCE.getClass();
                // The shared cashier is read from the static holder twice, and each read is
                // null-checked on its own, so a missing cashier or merchant field becomes an empty
                // string.
                Cashier cashier = CashierHolder.cashier;
                String merchantUserId = cashier != null ? cashier.merchantUserId : null;
                if (merchantUserId == null) {
                    merchantUserId = "";
                }
                map.put("merchant_user_id", merchantUserId);
                Cashier cashier2 = CashierHolder.cashier;
                String merchantId = cashier2 != null ? cashier2.merchantId : null;
                if (merchantId == null) {
                    merchantId = "";
                }
                map.put("merchant_id", merchantId);
                map.put("aid", String.valueOf(DeviceRegisterManager.getAppId()));
                map.put("did", DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId());
                String ipAddress = IpAddressProvider.getIpAddress();
                map.put("ip_address", ipAddress != null ? ipAddress : str);
                map.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                EventTracker.track("rd_pipo_ccdc_card_bin_block", map);
            }
        }
    }
}
