/*
 * Consumer for the end-in-live-room response that acts only when ResponseChecker reports success;
 * a failed response changes nothing. On success it may mark the playbook as a favorite, may finish
 * the session for contentKey, clears the active playbook, and may run the callback, in that order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookEndInRoomConsumer<T> implements Consumer2 {
    public final Playbook playbook;
    public final boolean isFavorite;
    public final PlaybookAnchorModel anchorModel;
    public final boolean notifyRoom;
    public final String contentKey;
    public final boolean invokeCallback;
    public final Function0<Unit> callback;

    public PlaybookEndInRoomConsumer(Playbook playbook, boolean isFavorite, PlaybookAnchorModel anchorModel, boolean notifyRoom, String contentKey, boolean invokeCallback, Function0<Unit> callback) {
        this.playbook = playbook;
        this.isFavorite = isFavorite;
        this.anchorModel = anchorModel;
        this.notifyRoom = notifyRoom;
        this.contentKey = contentKey;
        this.invokeCallback = invokeCallback;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PlaybookAnchorModel@281.endInLiveRoom$1");
        // The emitted value must be an ExtraBaseResponse, or the cast throws.
        ExtraBaseResponse extraBaseResponse = (ExtraBaseResponse) o;
        if (ResponseChecker.isSuccess(extraBaseResponse)) {
            Playbook pb = this.playbook;
            // The favorite update needs both a non-null playbook and isFavorite.
            if (pb != null && this.isFavorite) {
                this.anchorModel.updateOperation(pb, PlaybookContentSet.FAVORITE);
            }
            if (this.notifyRoom) {
                this.anchorModel.finishSession(this.contentKey, "endInLiveRoom");
            }
            this.anchorModel.updateActivePlaybook(null, "endInLiveRoom", false);
            // The callback runs only when invokeCallback is true and a callback was supplied,
            // after the active playbook has been cleared.
            if (this.invokeCallback) {
                Function0<Unit> cb = this.callback;
                if (cb != null) {
                    cb.invoke();
                }
            }
        }
        TraceLogger.end("PlaybookAnchorModel@281.endInLiveRoom$1");
    }
}
