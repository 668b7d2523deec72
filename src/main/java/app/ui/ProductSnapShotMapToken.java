/*
 * Gson TypeToken subclass that keeps HashMap<String, ProductSnapShot> at runtime, so Gson can
 * deserialize that map.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ProductSnapShot;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ProductSnapShotMapToken extends TypeToken<HashMap<String, ProductSnapShot>> {
}
