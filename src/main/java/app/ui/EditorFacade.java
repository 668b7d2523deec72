/*
 * Puts the parts of an EditorSession behind EditorFacadeApi: its subtitle track API, filter
 * repository, duration provider and preview view. The logger is fixed once at construction.
 */
package app.ui;

public final class EditorFacade implements EditorFacadeApi {
    public final EditorSession session;
    public final EditorLogger logger;

    public EditorFacade(EditorSession session) {
        this.session = session;
        // The lazy logger is forced here and cast once, so getLogger always returns this same
        // instance.
        this.logger = (EditorLogger) session.loggerLazy.getValue();
    }

    @Override
    public final SubtitleTrackApi getEditorState() {
        return session.getSubtitleTrackApi();
    }

    @Override
    public final FilterRepository getFilterRepository() {
        return session.getFilterRepository();
    }

    @Override
    public final DurationProvider getDurationProvider() {
        return session.getDurationProvider();
    }

    @Override
    public final EditPreviewView getEditPreviewView() {
        return session.getEditPreviewView();
    }

    @Override
    public final EditorLogger getLogger() {
        return logger;
    }
}
