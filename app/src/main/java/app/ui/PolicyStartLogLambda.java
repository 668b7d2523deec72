/*
 * Builds the log text for the start of policy handling over a list of tags; the string is
 * assembled only when invoke is called, so a message that is never logged costs nothing.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PolicyStartLogLambda extends Lambda implements Function0 {

    public final List<String> tags;

    public PolicyStartLogLambda(List<String> tags) {
        super(0);
        this.tags = tags;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("doHandlePolicy start: ").append(tags).append('.');
        return StringBuilderUtils.build(sb);
    }
}
