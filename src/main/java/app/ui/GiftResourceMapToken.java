/*
 * Gson TypeToken subclass that keeps Map<String, GiftResource> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftResource;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GiftResourceMapToken extends TypeToken<Map<String, GiftResource>> {
}
