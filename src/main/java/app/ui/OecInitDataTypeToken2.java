/*
 * Gson TypeToken subclass that carries OecInitData as its type argument for Gson to read at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.OecInitData;

public final class OecInitDataTypeToken2 extends TypeToken<OecInitData> {
}
