/*
 * Shared stateless consumer that prefixes each received object with a fixed error message and
 * prints the combined text. Both steps sit between begin and end trace markers under one fixed
 * label.
 */
package app.ui;

public final class LivePreviewErrorLogger<T> implements Consumer2 {
    public static final LivePreviewErrorLogger INSTANCE = new LivePreviewErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LivePreviewPerfDegradeWidget@7d18.bindView$3");
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LivePreviewPerfDegradeWidget previewPullStreamSync error: ").append(obj));
        System.out.println((Object) build);
        TraceLogger.end("LivePreviewPerfDegradeWidget@7d18.bindView$3");
    }
}
