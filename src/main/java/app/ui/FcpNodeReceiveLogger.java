/*
 * Function0 that builds a log line saying a node received a timing callback, with the modifier's
 * assem key, the configured signal and the context's parent key, ending in a period.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpNodeReceiveLogger extends BaseLambda implements Function0<Object> {
    public final FcpNodeActiveTask task;

    public FcpNodeReceiveLogger(FcpNodeActiveTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Feed FcpNode(").append(this.task.modifier.getAssem().getKey()).append(") receive timing callback. signal#: ").append(this.task.config.signal).append(". current_aid: ").append(this.task.context.parentKey).append('.'));
    }
}
