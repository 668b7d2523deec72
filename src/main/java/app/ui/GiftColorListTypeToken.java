/*
 * Gson type token capturing the full generic type List<GiftColorInfo>.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GiftColorListTypeToken extends TypeToken<List<GiftColorInfo>> {
}
