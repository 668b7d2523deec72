/*
 * Gson request body carrying only a user_id long.
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class DeleteUserRequest {

    @SerializedName("user_id")
    public long userId;
}
