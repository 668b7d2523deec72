/*
 * Reads the search card UI config from the settings manager under the key
 * fyp_search_card_UI_config, and falls back to a shared default model.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ab.FypSearchCardUIConfigModel;

public final class FypSearchCardConfigProvider {
    // All fields left at the model's defaults
    public static final FypSearchCardUIConfigModel DEFAULT_CONFIG =
            new FypSearchCardUIConfigModel(0, null, null, null, 15, null);

    public static FypSearchCardUIConfigModel getSearchCardConfig() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        Class<FypSearchCardUIConfigModel> cls = FypSearchCardUIConfigModel.class;
        FypSearchCardUIConfigModel defaultValue = DEFAULT_CONFIG;
        FypSearchCardUIConfigModel config = (FypSearchCardUIConfigModel) settingsManager.LJIIIIZZ("fyp_search_card_UI_config", cls, defaultValue);
        // A null lookup result is replaced by the default, so callers never receive null.
        return config != null ? config : defaultValue;
    }
}
