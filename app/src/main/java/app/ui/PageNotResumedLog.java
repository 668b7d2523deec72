/*
 * Zero-argument Kotlin lambda that builds "<pageName>, pageState is not resumed" only when
 * invoked, deferring the string work to that call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageNotResumedLog extends Lambda<Object> implements Function0<Object> {
    public final String pageName;

    public PageNotResumedLog(String pageName) {
        super(0);
        this.pageName = pageName;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(pageName).append(", pageState is not resumed"));
    }
}
