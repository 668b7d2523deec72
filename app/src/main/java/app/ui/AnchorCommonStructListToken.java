/*
 * Captures List<? extends AnchorCommonStruct> as a runtime Type that Gson can deserialize into.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;

public final class AnchorCommonStructListToken extends TypeToken<List<? extends AnchorCommonStruct>> {
}
