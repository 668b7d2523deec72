/*
 * Gson TypeToken subclass that keeps the List<AwemeLabelModel> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AwemeLabelModel;

import java.util.List;

public class AwemeLabelListType extends TypeToken<List<AwemeLabelModel>> {
}
