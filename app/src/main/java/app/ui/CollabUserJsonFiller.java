/*
 * Does the same as the full collaboration filler without the click type. A one-argument function
 * object captures six collaboration values at construction and copies them under snake_case keys
 * into whatever JSONObject each invoke receives, changing that object in place.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class CollabUserJsonFiller extends Lambda implements Function1 {
    public final String enterFrom;
    public final String groupId;
    public final String authorId;
    public final String toUserId;
    public final int collabStatus;
    public final String userType;

    public CollabUserJsonFiller(int collabStatus, String enterFrom, String groupId, String authorId, String toUserId, String userType) {
        super(1);
        this.enterFrom = enterFrom;
        this.groupId = groupId;
        this.authorId = authorId;
        this.toUserId = toUserId;
        this.collabStatus = collabStatus;
        this.userType = userType;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            // Passing anything other than a JSONObject throws ClassCastException here, before any
            // key is written.
            JSONObject json = (JSONObject) object;
            json.put("enter_from", enterFrom);
            json.put("group_id", groupId);
            json.put("author_id", authorId);
            json.put("to_user_id", toUserId);
            json.put("collab_status", collabStatus);
            json.put("user_type", userType);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // A checked JSONException from put is rethrown untouched, so invoke keeps the
            // Function1 signature without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so this throws the caller's throwable itself, not a wrapper.
        throw (T) thrown;
    }
}
