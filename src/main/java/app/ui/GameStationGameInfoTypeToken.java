/*
 * Gson TypeToken subclass that captures the GameStationGameInfo type for reflective
 * deserialization.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.google.gson.reflect.TypeToken;

public final class GameStationGameInfoTypeToken extends TypeToken<GameStationGameInfo> {
}
