/*
 * Deferred log message as a zero-argument function that captures a node key and an active flag,
 * building the text only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpPolicyLog extends Lambda implements Function0 {
    public final String fcpNodeKey;
    public final boolean activeState;

    public FcpPolicyLog(String fcpNodeKey, boolean activeState) {
        super(0);
        this.fcpNodeKey = fcpNodeKey;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke() {
        // Builds fresh text each call, e.g. key "a" and true give "fcp policy executing.
        // fcpNodeKey: a --- activeState: true.".
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("fcp policy executing. fcpNodeKey: ");
        sb.append(this.fcpNodeKey);
        sb.append(" --- activeState: ");
        sb.append(this.activeState);
        sb.append('.');
        return StringBuilderUtils.build(sb);
    }
}
