/*
 * Writes a fixed set of collaboration event fields into a JSONObject that the caller passes in.
 * The seven values are captured once in the constructor. Each invoke call copies them under
 * snake_case keys into the same object, changing it in place and returning Unit, so the caller
 * keeps its own object and sees the added keys.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class CollabFullJsonFiller extends Lambda implements Function1 {
    public final String enterFrom;
    public final String groupId;
    public final String authorId;
    public final String toUserId;
    public final int collabStatus;
    public final String clickType;
    public final String userType;

    /**
     * The int status is the first parameter, but it is stored after the four id strings, so
     * callers must follow the parameter order, not the field order.
     */
    public CollabFullJsonFiller(int collabStatus, String enterFrom, String groupId, String authorId, String toUserId, String clickType, String userType) {
        super(1);
        this.enterFrom = enterFrom;
        this.groupId = groupId;
        this.authorId = authorId;
        this.toUserId = toUserId;
        this.collabStatus = collabStatus;
        this.clickType = clickType;
        this.userType = userType;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            // An argument that is not a JSONObject fails this cast with ClassCastException, which
            // the catch below rethrows unchanged.
            JSONObject json = (JSONObject) object;
            json.put("enter_from", enterFrom);
            json.put("group_id", groupId);
            json.put("author_id", authorId);
            json.put("to_user_id", toUserId);
            json.put("collab_status", collabStatus);
            json.put("click_type", clickType);
            json.put("user_type", userType);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // This throw is never reached because sneakyThrow throws first; its RuntimeException
            // return type only lets the compiler treat the line as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast performs no check and the original throwable,
        // checked or not, propagates as it is.
        throw (T) thrown;
    }
}
