/*
 * Zero-argument Kotlin function that, on each invoke, reads the expVal field of the AI config
 * obtained from AlveVexAIExp.configLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.settings.AlveVexAIExp;

import kotlin.jvm.functions.Function0;

public final class AlveVexAIExpValueGetter extends LambdaBase implements Function0 {
    public AlveVexAIExpValueGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((AlveVexAIExp.AIConfig) AlveVexAIExp.configLazy.getValue()).expVal;
    }
}
