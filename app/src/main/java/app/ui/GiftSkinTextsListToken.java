/*
 * Gson TypeToken subclass that keeps List<Gift.GiftSkinToGiftTextsInfo> at runtime, so Gson can
 * rebuild that generic list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GiftSkinTextsListToken extends TypeToken<List<Gift.GiftSkinToGiftTextsInfo>> {
}
