/*
 * Zero-argument function object that captures a long and an int at construction and, when invoked,
 * builds a log line naming both, so the text is assembled only if invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixVoWhitelistLogMessage extends Lambda<Object> implements Function0<Object> {
    public final long startType;
    public final int startTypeInt;

    public MixVoWhitelistLogMessage(long j, int i) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.startType = j;
        this.startTypeInt = i;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MixVoListModelStore: refreshFromStartTypeByOrder: check whitelist section type=");
        sb.append(this.startType);
        sb.append(" (Int=");
        sb.append(this.startTypeInt);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
