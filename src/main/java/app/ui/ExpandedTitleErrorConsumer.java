/*
 * A shared, stateless consumer that logs whatever value it receives, after a fixed error message,
 * at info level under PublishLogTag.TAG, wrapped in a TraceLogger span.
 */
package app.ui;

import X._0FfG;

public final class ExpandedTitleErrorConsumer<T> implements _0FfG {
    public static final ExpandedTitleErrorConsumer INSTANCE = new ExpandedTitleErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ExpandedTitleModule@8152.initObserve$2");
        ToolsLog.info(PublishLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExpandedTitleModule initObserve error").append(obj)));
        TraceLogger.end("ExpandedTitleModule@8152.initObserve$2");
    }
}
