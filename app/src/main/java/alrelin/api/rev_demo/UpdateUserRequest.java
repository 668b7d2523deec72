/*
 * Gson request body with a user_id plus phone_num and email; the strings default to empty, so an
 * unset one is sent as "".
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class UpdateUserRequest {

    @SerializedName("user_id")
    public long userId;

    @SerializedName("phone_num")
    public String phoneNum = "";

    @SerializedName("email")
    public String email = "";
}
