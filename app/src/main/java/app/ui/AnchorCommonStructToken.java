/*
 * Gson type token carrying the generic type AnchorCommonStruct for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

public final class AnchorCommonStructToken extends TypeToken<AnchorCommonStruct> {
}
