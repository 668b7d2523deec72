/*
 * Gson TypeToken subclass that keeps the List<OperatorBoost> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.OperatorBoost;

import java.util.List;

public class OperatorBoostListType extends TypeToken<List<OperatorBoost>> {
}
