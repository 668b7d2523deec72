/*
 * Builds the log text for the end of policy handling over a list of tags; the string is assembled
 * only when invoke is called, so an unused message costs nothing.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PolicyEndLogLambda extends Lambda implements Function0 {

    public final List<String> tags;

    public PolicyEndLogLambda(List<String> tags) {
        super(0);
        this.tags = tags;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("doHandlePolicy end: ").append(tags).append('.');
        return StringBuilderUtils.build(sb);
    }
}
