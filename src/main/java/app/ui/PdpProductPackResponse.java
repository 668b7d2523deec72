/*
 * A Response carrying ProductInfoPackData, extended with a raw JSONObject and a list of product
 * JSON objects that subclasses such as PdpProductJsonParser fill.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EComPdpConfig;

import java.util.List;

import org.json.JSONObject;

public class PdpProductPackResponse extends Response<ProductInfoPackData> {
    public JSONObject json;
    public List<? extends JSONObject> productList;

    static {
        // Reads the PDP settings under "ecom_pdp_settings_config", with
        // EComPdpConfigHolder.DEFAULT as the default argument.
        EComPdpConfig config = (EComPdpConfig) SettingsManager.getInstance().getValue("ecom_pdp_settings_config", EComPdpConfig.class, EComPdpConfigHolder.DEFAULT);
    }

    // Bits 1, 2 and 4 of mask replace code, message and data with their defaults.
    public PdpProductPackResponse(int code, String message, ProductInfoPackData data, int mask) {
        // Example: mask 31 gives code -1 and a null message and data; mask 0 keeps all three
        // arguments.
        super((mask & 1) != 0 ? -1 : code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : data, null, null);
        SystemClock.elapsedRealtime();
    }

    public PdpProductPackResponse() {
        // Delegates with mask 31, so every field takes its default.
        this(0, null, null, 31);
    }
}
