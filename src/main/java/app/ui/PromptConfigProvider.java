/*
 * A zero-argument Kotlin function that, on each invoke, asks the SettingsManager instance for the
 * "prompt" entry as a PromptConfig, passing null as the third argument.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.ab.PromptConfig;

import kotlin.jvm.functions.Function0;

public final class PromptConfigProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        return settingsManager.LJIIIIZZ("prompt", PromptConfig.class, null);
    }

    public PromptConfigProvider() {
        super(0);
    }
}
