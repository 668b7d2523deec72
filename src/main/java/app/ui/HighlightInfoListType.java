/*
 * Gson type token that captures List<HighlightInfo>, so deserialization keeps the element type
 * despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.HighlightInfo;

import java.util.List;

public class HighlightInfoListType extends TypeToken<List<HighlightInfo>> {
}
