/*
 * A zero-argument Kotlin function returning the uiOptimize field of SharedPrefHelper's prompt
 * config, or boxed 0 when that config is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.PromptConfig;

import kotlin.jvm.functions.Function0;

public final class PromptUiOptimizeProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        PromptConfig promptConfig = SharedPrefHelper.getPromptConfig();
        return promptConfig != null ? promptConfig.uiOptimize : 0;
    }

    public PromptUiOptimizeProvider() {
        super(0);
    }
}
