/*
 * Gson type token that keeps the List<BigThumb> element type available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.BigThumb;

import java.util.List;

public class BigThumbListType extends TypeToken<List<BigThumb>> {
}
