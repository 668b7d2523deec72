/*
 * Gson request body built from a phone number and an email, both defaulting to empty strings.
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class CreateUserRequest {

    @SerializedName("phone_num")
    public String phoneNum = "";

    @SerializedName("email")
    public String email = "";
}
