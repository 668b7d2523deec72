/*
 * Zero-arity Kotlin function whose invoke builds the text "clear btm_page_show cache " followed by
 * pageKey; the text is built only when invoke runs.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PageShowCacheClearer extends Lambda<Object> implements Function0<Object> {
    public final String pageKey;

    public PageShowCacheClearer(String pageKey) {
        // Passing 0 to super declares arity zero, which matches Function0.
        super(0);
        this.pageKey = pageKey;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("clear btm_page_show cache ").append(pageKey));
    }
}
