/*
 * Gson TypeToken that captures GamePreregisterResultParam, so its full generic type is available
 * at runtime for parsing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterResultParam;
import com.google.gson.reflect.TypeToken;

public final class PreregisterResultTypeToken extends TypeToken<GamePreregisterResultParam> {
    public PreregisterResultTypeToken() {
    }
}
