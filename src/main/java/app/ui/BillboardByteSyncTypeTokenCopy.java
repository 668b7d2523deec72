/*
 * A second Gson TypeToken subclass that captures the same BillboardByteSyncData type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardByteSyncData;

public final class BillboardByteSyncTypeTokenCopy extends TypeToken<BillboardByteSyncData> {

    public BillboardByteSyncTypeTokenCopy() {
        super();
    }
}
