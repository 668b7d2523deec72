/*
 * Gson TypeToken that captures OecInitData as the target type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData;

public final class OecInitDataTypeToken extends TypeToken<OecInitData> {}
