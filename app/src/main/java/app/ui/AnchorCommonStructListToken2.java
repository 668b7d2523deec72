/*
 * Gson type token that captures List<AnchorCommonStruct> at runtime so the element type survives
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;

public class AnchorCommonStructListToken2 extends TypeToken<List<AnchorCommonStruct>> {
}
