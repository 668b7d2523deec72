/*
 * Stateless shared consumer that logs an error containing the throwable's string form when saving
 * fails, wrapping the log call in a begin/end trace section.
 */
package app.ui;

// Used in NoticeBoardDialogPresenter.handleCloseBtnClick: $3$4
public final class NoticeBoardCloseErrorHandler<T> implements Consumer2 {
    public static final NoticeBoardCloseErrorHandler INSTANCE = new NoticeBoardCloseErrorHandler();

    @Override
    public final void accept(Object throwable) {
        TraceSection.begin("NoticeBoardDialogPresenter@7d74.handleCloseBtnClick$3$4");
        Logger20.logError("NoticeBoardDialogPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("save do on error throwable=").append(throwable)));
        TraceSection.end("NoticeBoardDialogPresenter@7d74.handleCloseBtnClick$3$4");
    }
}
