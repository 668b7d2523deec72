/*
 * Handles errors from a favorite action on the playbook anchor by logging the error text inside a
 * trace span.
 */
package app.ui;

public final class PlaybookAnchorErrorConsumer<T> implements Consumer2 {
    public final PlaybookAnchorModel $model;

    public PlaybookAnchorErrorConsumer(PlaybookAnchorModel playbookAnchorModel) {
        this.$model = playbookAnchorModel;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PlaybookAnchorModel@281.endInPreviewPage$2");
        // append(Object) uses String.valueOf, so a null error logs as "favorite error, error=null"
        // and any other value uses its toString.
        Logger26.log("PlaybookAnchorModel", StringBuilderUtils.build(StringBuilderUtils.obtain().append("favorite error, error=").append(obj)));
        TraceLogger.end("PlaybookAnchorModel@281.endInPreviewPage$2");
    }
}
