/*
 * Gson TypeToken subclass that keeps the List<LongVideo> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.LongVideo;

import java.util.List;

public class LongVideoListType extends TypeToken<List<LongVideo>> {
}
