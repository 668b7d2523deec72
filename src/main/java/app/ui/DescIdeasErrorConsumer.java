/*
 * A shared, stateless consumer that logs any value it receives, appended to a fixed error message,
 * at info level under PublishLogTag.TAG, inside a TraceLogger span.
 */
package app.ui;

import X._0FfG;

public final class DescIdeasErrorConsumer<T> implements _0FfG {
    public static final DescIdeasErrorConsumer INSTANCE = new DescIdeasErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DescIdeasModule@4c37.initObserve$2");
        ToolsLog.info(PublishLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DescIdeasModule initObserve error").append(obj)));
        TraceLogger.end("DescIdeasModule@4c37.initObserve$2");
    }
}
