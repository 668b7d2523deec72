/*
 * Handles a failed playbook visibility update. It logs the captured playbook id, the visibility
 * and the throwable's message as an error, inside a named trace section.
 */
package app.ui;

import java.util.Objects;

public final class PlaybookVisibilityUpdateErrorCallback<T> implements Consumer2 {

    private final PlaybookAnchorModel playbookModel;

    private final long playbookId;

    private final int visibility;

    public PlaybookVisibilityUpdateErrorCallback(PlaybookAnchorModel playbookModel, long playbookId, int visibility) {
        this.playbookModel = playbookModel;
        this.playbookId = playbookId;
        this.visibility = visibility;
    }

    @Override
    public final void accept(Object error) {
        TraceSection.begin("PlaybookAnchorModel@281.updateVisibility$3");
        // The argument must be a Throwable; anything else throws ClassCastException here.
        Throwable th = (Throwable) error;
        // This is only a null check. A null model throws before anything is logged, and the model
        // is not otherwise used.
        Objects.requireNonNull(this.playbookModel);
        LiveLogger.error(LogTagFactory.create(0, "PlaybookAnchorModel"),
                StringBuilderPool.release(StringBuilderPool.acquire().append("updateVisibility failed, playbookId=").append(this.playbookId)
                        .append(", visibility=").append(this.visibility).append(", it=").append(th.getMessage())), null, null);
        TraceSection.end("PlaybookAnchorModel@281.updateVisibility$3");
    }
}
