/*
 * Gson TypeToken capturing List<ItemTab> so its generic type is kept at runtime.
 */
package app.ui;

import com.bytedance.android.livesdk.model.ItemTab;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ItemTabListTypeToken extends TypeToken<List<ItemTab>> {
}
