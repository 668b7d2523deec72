/*
 * When invoked, supplies the AlveVexAIExp.AIConfig by asking the primary settings provider for key
 * "in_app_push_ai_exp", with AlveVexAIExp.LIZ as the default and the global flag set.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.settings.AlveVexAIExp;

import kotlin.jvm.functions.Function0;

public final class AlveVexAiConfigLazy extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Class<AlveVexAIExp.AIConfig> clazz = AlveVexAIExp.AIConfig.class;
        AlveVexAIExp.AIConfig defaultValue = AlveVexAIExp.LIZ;
        String experimentName = "in_app_push_ai_exp";
        boolean isGlobal = true;
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object config = settingsManager.getSettingValue(clazz, defaultValue, experimentName, isGlobal);
        // A null lookup result is replaced by LIZ; any non-null value is returned as Object
        // without a cast.
        return config != null ? config : defaultValue;
    }

    public AlveVexAiConfigLazy() {
        super(0);
    }
}
