package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardByteSyncData;

// TypeToken for BillboardByteSyncData
public final class BillboardByteSyncDataType extends TypeToken<BillboardByteSyncData> {
}
