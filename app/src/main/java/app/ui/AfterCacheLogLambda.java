/*
 * Builds a deferred log message that prints an "after" divider line followed by the cache list's
 * contents, rendered through the list's own toString.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AfterCacheLogLambda extends Lambda implements Function0 {
    public final List<String> afterCache;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("-------------after-------------\n");
        // The stored list reference is read only when invoke runs, so the text shows the list's
        // contents at that moment rather than at construction.
        sb.append(this.afterCache);
        return StringBuilderPool.release(sb);
    }

    public AfterCacheLogLambda(List<String> list) {
        super(0);
        this.afterCache = list;
    }
}
