/*
 * Defers building an onCreate log line until invoke runs: it appends the string form of the stored
 * assem to a pooled builder and returns whatever release yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.main.MainActivityLogAssem;

import kotlin.jvm.functions.Function0;

public final class MainActivityLogSupplier extends LambdaBase implements Function0 {
    public final MainActivityLogAssem assem;

    @Override
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("onCreate ").append(assem));
    }

    public MainActivityLogSupplier(MainActivityLogAssem assem) {
        super(0);
        this.assem = assem;
    }
}
