/*
 * Zero-argument Kotlin lambda that builds "pageInfoStack: " followed by the stored stack text,
 * doing so only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageInfoStackLog extends Lambda<Object> implements Function0<Object> {
    public final String pageInfoStack;

    public PageInfoStackLog(String pageInfoStack) {
        super(0);
        this.pageInfoStack = pageInfoStack;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("pageInfoStack: ").append(pageInfoStack));
    }
}
