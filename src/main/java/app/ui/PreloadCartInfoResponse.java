/*
 * Cart preload-info response; the constructor fixes the code at -1 and sets only the message,
 * leaving other fields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoData;

public final class PreloadCartInfoResponse extends Response<GetPreloadCartInfoData> {
    public static final int UNSET_CODE = 0;

    public PreloadCartInfoResponse(String str) {
        super(-1, str, null, null, null);
    }
}
