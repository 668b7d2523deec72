/*
 * Gson TypeToken subclass that keeps the List<ImageInfo> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.ImageInfo;

import java.util.List;

public class ImageInfoListType extends TypeToken<List<ImageInfo>> {
}
