/*
 * Zero-argument Kotlin function that returns the lostFocusEnable field of the AI config fetched
 * from AlveVexAIExp.configLazy on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.settings.AlveVexAIExp;

import kotlin.jvm.functions.Function0;

public final class AlveVexAILostFocusEnableGetter extends LambdaBase implements Function0 {
    public AlveVexAILostFocusEnableGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((AlveVexAIExp.AIConfig) AlveVexAIExp.configLazy.getValue()).lostFocusEnable;
    }
}
