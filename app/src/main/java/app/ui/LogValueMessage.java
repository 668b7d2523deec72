/*
 * Kotlin zero-argument lambda that defers building a log line of the form tag: value until
 * invoked, so the text is only assembled when a caller asks for it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LogValueMessage extends Lambda implements Function0 {
    public final String tag;
    public final long value;

    public LogValueMessage(String tag, long value) {
        super(0);
        this.tag = tag;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(tag).append(": ").append(value));
    }
}
