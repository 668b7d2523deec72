/*
 * Gson TypeToken subclass that keeps the full Map<Long, Gift> type past erasure.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class GiftMapTypeToken extends TypeToken<Map<Long, Gift>> { }
