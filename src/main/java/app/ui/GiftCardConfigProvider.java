/*
 * Reads the gift card checkout configuration from SettingsManager under key
 * pipo_giftcard_checkout_config, falling back to DEFAULT_CONFIG.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.giftcard.ab.FormConfigModel;
import com.ss.android.ugc.aweme.giftcard.ab.PipoGiftcardCheckoutConfigModel;
import com.ss.android.ugc.aweme.giftcard.ab.PipoGiftcardQueryGoodsStatusConfigModel;

public final class GiftCardConfigProvider {
    /**
     * Shared default instance; every caller that hits the fallback receives this same object, so
     * it should not be mutated.
     */
    public static final PipoGiftcardCheckoutConfigModel DEFAULT_CONFIG = new PipoGiftcardCheckoutConfigModel(new PipoGiftcardQueryGoodsStatusConfigModel(1, 10), new FormConfigModel(Integer.valueOf(255)), false);

    public static final PipoGiftcardCheckoutConfigModel getCheckoutConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<PipoGiftcardCheckoutConfigModel> cls = PipoGiftcardCheckoutConfigModel.class;
        PipoGiftcardCheckoutConfigModel giftcardcheckoutconfigmodel = DEFAULT_CONFIG;
        Object value = settingsManager.getValueSafely("pipo_giftcard_checkout_config", cls, giftcardcheckoutconfigmodel);
        // getValueSafely is already handed the default; this null check additionally ensures a
        // null result still yields DEFAULT_CONFIG, so the method never returns null.
        if (value != null) {
            giftcardcheckoutconfigmodel = (PipoGiftcardCheckoutConfigModel) value;
        }
        return giftcardcheckoutconfigmodel;
    }
}
