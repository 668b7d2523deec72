/*
 * Gson TypeToken subclass that captures OecInitData as the generic type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData;

public final class OecInitDataToken extends TypeToken<OecInitData> {
}
