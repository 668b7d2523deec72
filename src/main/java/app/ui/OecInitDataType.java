/*
 * Gson TypeToken subclass that captures OecInitData as a runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.OecInitData;

public final class OecInitDataType extends TypeToken<OecInitData> {
}
