package app.ui;

import com.bytedance.android.livesdk.game.model.GameDetailHeaderInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Gson TypeToken for a single GameDetailHeaderInfo object.
 */
public final class GameDetailHeaderInfoTokenAlt
        extends TypeToken<GameDetailHeaderInfo> {
}
