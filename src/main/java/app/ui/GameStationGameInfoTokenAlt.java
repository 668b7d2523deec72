package app.ui;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Gson TypeToken for a single GameStationGameInfo object.
 */
public final class GameStationGameInfoTokenAlt
        extends TypeToken<GameStationGameInfo> {
}
