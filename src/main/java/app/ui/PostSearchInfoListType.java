/*
 * Gson TypeToken subclass that keeps the List<PostSearchInfo> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.PostSearchInfo;

import java.util.List;

public class PostSearchInfoListType extends TypeToken<List<PostSearchInfo>> {
}
