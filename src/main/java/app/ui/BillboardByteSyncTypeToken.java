/*
 * Gson TypeToken subclass that captures BillboardByteSyncData as a runtime Type;
 * BillboardSyncHandler2 passes it to fromJson when kotlinTypeOf is off.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardByteSyncData;

public final class BillboardByteSyncTypeToken extends TypeToken<BillboardByteSyncData> {

    public BillboardByteSyncTypeToken() {
        super();
    }
}
