/*
 * Writes the same four report fields as ReportParamsInjector into the received JSONObject,
 * changing it in place and returning Unit. Values are captured once in the constructor, so one
 * instance writes identical values on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ReportParamsInjectorAlt extends Lambda implements Function1 {
    public final String enterFrom;
    public final String groupId;
    public final String authorId;
    public final String userType;

    public ReportParamsInjectorAlt(final String enterFrom, final String groupId, final String authorId, final String userType) {
        super(1);
        this.enterFrom = enterFrom;
        this.groupId = groupId;
        this.authorId = authorId;
        this.userType = userType;
    }

    @Override
    public Object invoke(final Object receiver) {
        try {
            // The argument must be a JSONObject, otherwise ClassCastException is thrown.
            final JSONObject jsonObject = (JSONObject) receiver;
            jsonObject.put("enter_from", this.enterFrom);
            // Under org.json a null field value deletes that key instead of writing null.
            jsonObject.put("group_id", this.groupId);
            jsonObject.put("author_id", this.authorId);
            jsonObject.put("user_type", this.userType);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
