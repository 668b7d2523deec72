/*
 * Gson model of a user record with an ID, phone number and email, shared by CreateUserResponse and
 * GetUserResponse.
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class UserDemo {

    @SerializedName("user_id")
    public long userId;

    @SerializedName("phone_num")
    public String phoneNum = "";

    @SerializedName("email")
    public String email = "";
}
