/*
 * Gson TypeToken subclass that captures BillboardByteSyncModel as a Type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.BillboardByteSyncModel;

public final class BillboardByteSyncModelType extends TypeToken<BillboardByteSyncModel> {
}
