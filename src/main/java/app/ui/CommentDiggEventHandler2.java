/*
 * Forwards comment like-state events to a hybrid context as a "changeCommentDiggState" message.
 * getType names CommentDiggEvent2 as the handled type, and handle copies the event's cid,
 * diggCount and status into a JSON object. If the input has no hybridContext when the event
 * arrives, the event is dropped.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentDiggEventHandler2 implements TypedEventHandler {
    public final LifecycleInput input;
    public CommentDiggEventHandler2(final LifecycleInput input) {
        super();
        this.input = input;
    }
    @Override
    public final Class<CommentDiggEvent2> getType() {
        return CommentDiggEvent2.class;
    }
    @Override
    public final void handle(final Object value) {
        try {
            // The cast depends on events being routed by getType; a value of another type throws
            // ClassCastException.
            final CommentDiggEvent2 commentDiggEvent2 = (CommentDiggEvent2)value;
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("cid", commentDiggEvent2.cid);
            jsonObject.put("diggCount", commentDiggEvent2.diggCount);
            // A status of 1 becomes true; any other value, such as 0 or 2, becomes false.
            jsonObject.put("status", commentDiggEvent2.status == 1);
            // The context is read on each event, so one attached after construction is still used.
            final HybridContext hybridContext = this.input.hybridContext;
            if (hybridContext != null) {
                hybridContext.dispatch(jsonObject, "changeCommentDiggState");
            }
        }
        catch (JSONException ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
