/*
 * Zero-argument Kotlin function that, on each invoke, returns the skipVideoPull field of the
 * config held by AlveVexColdStartExp.configLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexColdStartExp;

import kotlin.jvm.functions.Function0;

public final class ColdStartSkipVideoPullGetter extends LambdaBase implements Function0 {
    public ColdStartSkipVideoPullGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((AlveVexColdStartExp.Config) AlveVexColdStartExp.configLazy.getValue()).skipVideoPull;
    }
}
