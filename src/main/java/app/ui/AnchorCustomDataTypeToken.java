/*
 * Gson type token capturing AnchorCustomData, with an explicit empty constructor.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorCustomData;

public final class AnchorCustomDataTypeToken extends TypeToken<AnchorCustomData> {
    public AnchorCustomDataTypeToken() {
    }
}
