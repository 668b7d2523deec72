/*
 * Handles a successful playbook visibility update. It logs the captured playbook id and visibility
 * inside a named trace section and ignores the response object.
 */
package app.ui;

import java.util.Objects;

public final class PlaybookVisibilityUpdateSuccessCallback<T> implements Consumer2 {

    private final PlaybookAnchorModel playbookModel;

    private final long playbookId;

    private final int visibility;

    public PlaybookVisibilityUpdateSuccessCallback(PlaybookAnchorModel playbookModel, long playbookId, int visibility) {
        this.playbookModel = playbookModel;
        this.playbookId = playbookId;
        this.visibility = visibility;
    }

    @Override
    public final void accept(Object response) {
        TraceSection.begin("PlaybookAnchorModel@281.updateVisibility$2");
        // Throws NullPointerException if the callback was built with a null model; nothing else
        // reads the model.
        Objects.requireNonNull(this.playbookModel);
        // Logged through LiveLogger.write rather than error, with the same tag source as the
        // failure callback.
        LiveLogger.write(12, LogTagFactory.create(0, "PlaybookAnchorModel"),
                StringBuilderPool.release(StringBuilderPool.acquire().append("updateVisibility success, playbookId=").append(this.playbookId)
                        .append(", visibility=").append(this.visibility)), null, null);
        TraceSection.end("PlaybookAnchorModel@281.updateVisibility$2");
    }
}
