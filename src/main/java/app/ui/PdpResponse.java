/*
 * Base PDP response that adds a rawJson slot, null by default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPResponseData;

import org.json.JSONObject;

public class PdpResponse extends Response<PDPResponseData> {
    public static final int DEFAULT_FLAGS = 0;
    public JSONObject rawJson = null;

    public PdpResponse(int i, String str, int i2) {
        // Flag bit 1 swaps the code for -1 and bit 2 the message for null; the default 15 yields
        // code -1 and a null message.
        super((i2 & 1) != 0 ? -1 : i, (i2 & 2) != 0 ? null : str, null, null, null);
    }

    public PdpResponse() {
        this(0, null, 15);
    }
}
