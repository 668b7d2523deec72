/*
 * Zero-argument Kotlin lambda that builds "<pageName> is page" only when invoked, so the string
 * work happens at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageCheckLog extends Lambda<Object> implements Function0<Object> {
    public final String pageName;

    public PageCheckLog(String pageName) {
        super(0);
        this.pageName = pageName;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(pageName).append(" is page"));
    }
}
