/*
 * Consumer run after ending a playbook from the preview page. It optionally finishes the session
 * for contentKey, then clears the model's active playbook; the received value is ignored.
 */
package app.ui;

public final class PlaybookEndInPreviewConsumer<T> implements Consumer2 {
    public final boolean notifyRoom;
    public final PlaybookAnchorModel anchorModel;
    public final String contentKey;

    public PlaybookEndInPreviewConsumer(boolean notifyRoom, PlaybookAnchorModel anchorModel, String contentKey) {
        this.notifyRoom = notifyRoom;
        this.anchorModel = anchorModel;
        this.contentKey = contentKey;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PlaybookAnchorModel@281.endInPreviewPage$4");
        if (this.notifyRoom) {
            // The finish reason passed here is "endInLiveRoom", while the update below is tagged
            // "endInPreviewPage".
            this.anchorModel.finishSession(this.contentKey, "endInLiveRoom");
        }
        // Clearing happens whether or not notifyRoom is set.
        this.anchorModel.updateActivePlaybook(null, "endInPreviewPage", false);
        TraceLogger.end("PlaybookAnchorModel@281.endInPreviewPage$4");
    }
}
