/*
 * A consumer whose accept ignores its item and only opens and then closes a trace section, so the
 * section wraps no work.
 */
package app.ui;

public final class DiscardVideosConsumer<T> implements ItemConsumer {
    public static final DiscardVideosConsumer INSTANCE = new DiscardVideosConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsCourseManageVM@778d.discardNonSubmittedVideos$2");
        TraceLogger.end("PcsCourseManageVM@778d.discardNonSubmittedVideos$2");
    }
}
