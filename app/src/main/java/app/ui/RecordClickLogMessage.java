/*
 * Builds a click-record log message lazily, only when invoke is called, from four strings captured
 * at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordClickLogMessage extends Lambda implements Function0 {
    public final String aid;
    public final String extra;
    public final String source;
    public final String target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The aid appears twice, as a prefix and after the proxy tag, followed by source, target
        // and extra separated by commas; a null field is appended as "null".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aid: ").append(this.aid).append(" -- recordClickProxy#").append(this.aid).append(", ").append(this.source).append(", ").append(this.target).append(", ").append(this.extra));
    }

    public RecordClickLogMessage(String aid, String source, String target, String extra) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.aid = aid;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }
}
