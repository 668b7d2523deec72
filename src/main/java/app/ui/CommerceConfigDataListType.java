/*
 * Gson TypeToken subclass that keeps the List<CommerceConfigData> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.CommerceConfigData;

import java.util.List;

public class CommerceConfigDataListType extends TypeToken<List<CommerceConfigData>> {
}
