/*
 * A single shared consumer that ignores its argument and only records a trace begin and end pair.
 */
package app.ui;

public final class GuideLabelConsumer<T> implements Consumer2 {
    public static final GuideLabelConsumer INSTANCE = new GuideLabelConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AddContentLabelComponent@a79.showGuideIfNeed$3");
        TraceLogger.end("AddContentLabelComponent@a79.showGuideIfNeed$3");
    }
}
