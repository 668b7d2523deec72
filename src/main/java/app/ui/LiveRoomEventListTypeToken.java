/*
 * Gson type token that captures List<? extends LiveRoomEvent>, so room-event JSON can be parsed
 * into a typed list.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.effect.model.LiveRoomEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LiveRoomEventListTypeToken extends TypeToken<List<? extends LiveRoomEvent>> {}
