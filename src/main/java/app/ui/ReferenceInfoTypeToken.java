/*
 * Gson type token that captures TakoReferenceInfo as a runtime Type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoReferenceInfo;

public final class ReferenceInfoTypeToken extends TypeToken<TakoReferenceInfo> {
}
