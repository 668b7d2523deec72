/*
 * Function that writes enter_from, group_id, author_id and user_type, fixed at construction, into
 * the JSONObject it receives, then returns Unit. The receiver is changed in place, so callers read
 * the fields from their own object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ReportParamsInjector extends Lambda implements Function1 {
    public final String enterFrom;
    public final String groupId;
    public final String authorId;
    public final String userType;

    public ReportParamsInjector(final String enterFrom, final String groupId, final String authorId, final String userType) {
        super(1);
        this.enterFrom = enterFrom;
        this.groupId = groupId;
        this.authorId = authorId;
        this.userType = userType;
    }

    @Override
    public Object invoke(final Object receiver) {
        try {
            // A non-JSONObject argument throws ClassCastException, which the catch rethrows
            // unchanged.
            final JSONObject jsonObject = (JSONObject) receiver;
            // With org.json, a null value removes the key instead of storing it.
            jsonObject.put("enter_from", this.enterFrom);
            jsonObject.put("group_id", this.groupId);
            jsonObject.put("author_id", this.authorId);
            jsonObject.put("user_type", this.userType);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Checked JSONException from put is rethrown as is, not wrapped.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
