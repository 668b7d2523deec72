/*
 * Lazy log message for a precreate step, built only when the function is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrecreateLog extends Lambda<Object> implements Function0<Object> {
    public final boolean otherThread;
    public final String detail;

    public PrecreateLog(boolean otherThread, String detail) {
        super(0);
        this.otherThread = otherThread;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        // The flag follows the label directly, so true and detail "x" give "precreate
        // otherThreadtrue x".
        sb.append("precreate otherThread");
        sb.append(this.otherThread);
        sb.append(' ');
        sb.append(this.detail);
        return StringBuilderUtils.build(sb);
    }
}
