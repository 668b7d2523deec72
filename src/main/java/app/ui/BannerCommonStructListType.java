/*
 * Gson type token that keeps the List<BannerCommonStruct> element type available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;

import java.util.List;

public class BannerCommonStructListType extends TypeToken<List<BannerCommonStruct>> {
}
