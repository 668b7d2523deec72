/*
 * Zero-argument Kotlin function returning the expVal field of the cold-start config fetched from
 * AlveVexColdStartExp.configLazy on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexColdStartExp;

import kotlin.jvm.functions.Function0;

public final class ColdStartExpValueGetter extends LambdaBase implements Function0 {
    public ColdStartExpValueGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((AlveVexColdStartExp.Config) AlveVexColdStartExp.configLazy.getValue()).expVal;
    }
}
