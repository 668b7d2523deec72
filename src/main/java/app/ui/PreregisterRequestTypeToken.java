/*
 * Gson TypeToken that captures GamePreregisterRequestParam, so its full generic type is available
 * at runtime for parsing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterRequestParam;
import com.google.gson.reflect.TypeToken;

public final class PreregisterRequestTypeToken extends TypeToken<GamePreregisterRequestParam> {
    public PreregisterRequestTypeToken() {
    }
}
