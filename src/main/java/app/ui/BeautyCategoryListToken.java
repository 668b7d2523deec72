/*
 * Captures the generic type of a list of BeautyCategory, so Gson can deserialize into that type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;

public final class BeautyCategoryListToken extends TypeToken<List<BeautyCategory>> {
}
