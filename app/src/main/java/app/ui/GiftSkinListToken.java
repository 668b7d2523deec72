/*
 * Gson TypeToken subclass that keeps List<Gift.GiftSkin> at runtime, so Gson can deserialize that
 * generic list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GiftSkinListToken extends TypeToken<List<Gift.GiftSkin>> {
}
