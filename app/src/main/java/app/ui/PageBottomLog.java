/*
 * Zero-argument Kotlin lambda that builds "pageBtm: " followed by the stored page bottom text only
 * when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageBottomLog extends Lambda<Object> implements Function0<Object> {
    public final String pageBottom;

    public PageBottomLog(String pageBottom) {
        super(0);
        this.pageBottom = pageBottom;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("pageBtm: ").append(pageBottom));
    }
}
