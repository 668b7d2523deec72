/*
 * Zero-argument function that formats a record-show trace line from four stored strings, built
 * only when invoke() runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogRecordShow extends Lambda implements Function0 {
    public final String aid;
    public final String component;
    public final String extra;
    public final String source;

    public LogRecordShow(String aid, String component, String extra, String source) {
        super(0);
        this.aid = aid;
        this.component = component;
        this.extra = extra;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.obtain();
        // The aid appears twice, as the prefix and after the '#': for aid "7", component "c",
        // extra "e" and source "s" the result is "aid: 7 -- recordShowProxy#7, c, e, s", and a
        // null field prints as "null".
        sb.append("aid: ").append(aid).append(" -- recordShowProxy#").append(aid).append(", ").append(component).append(", ").append(extra).append(", ").append(source);
        return StringBuilderUtils.build(sb);
    }
}
