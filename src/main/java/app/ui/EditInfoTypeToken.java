/*
 * Gson type token that captures TakoEditInfo as a runtime Type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoEditInfo;

public final class EditInfoTypeToken extends TypeToken<TakoEditInfo> {
}
