/*
 * Function object that fills a JSONObject with tracking fields for the collaborator invite page.
 * It is built once with the previous page, user type, target user id and an optional search
 * keyword. It is then invoked on the JSON to populate and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class CollabInvitePageTracker extends Lambda implements Function1 {
    public final String pageName = "invite_collab_page";
    public final String previousPage;
    public final String userType;
    public final String toUserId;
    public final String searchKeyword;

    /**
     * Casts the argument to JSONObject, so any other type fails with ClassCastException.
     * search_keyword is written only when the keyword is non-null.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            json.put("enter_from", this.pageName);
            json.put("previous_page", this.previousPage);
            json.put("user_type", this.userType);
            json.put("to_user_id", this.toUserId);
            String keyword = this.searchKeyword;
            if (keyword != null) {
                json.put("search_keyword", keyword);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException from put, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public CollabInvitePageTracker(String previousPage, String userType, String toUserId, String searchKeyword) {
        // super(1) gives the lambda an arity of one argument.
        super(1);
        this.previousPage = previousPage;
        this.userType = userType;
        this.toUserId = toUserId;
        this.searchKeyword = searchKeyword;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
