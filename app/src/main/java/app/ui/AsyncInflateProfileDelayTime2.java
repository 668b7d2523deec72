/*
 * Reads optimize_asyncinflateprofiledelaytime as a boxed Long with a default of -1 on every
 * invoke; AsyncInflateConfig.asyncInflateProfileDelayTime caches it in a Lazy.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsyncInflateProfileDelayTime2 extends Lambda implements Function0 {
    public AsyncInflateProfileDelayTime2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getLong("optimize_asyncinflateprofiledelaytime", -1L);
    }
}
