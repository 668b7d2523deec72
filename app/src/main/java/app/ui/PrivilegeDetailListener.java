/*
 * Callbacks for a privilege-detail fetch: a raw response, a parsed success with a flag, or an
 * error.
 */
package app.ui;
import com.google.gson.JsonObject;


public interface PrivilegeDetailListener {
    void onError(PrivilegeDetailErrorResult privilegeDetailErrorResult);

    void onResponse(ExtraBaseResponse<JsonObject> extraBaseResponse);

    /**
     * The success tasks in this code always pass false for the flag.
     */
    void onSuccess(PrivilegeDetailSuccessResult privilegeDetailSuccessResult, boolean z);
}
