/*
 * Gson response wrapper reading a UserDemo record from data.User.
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class GetUserResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        /**
         * The key is the capitalized "User"; Gson matches keys case-sensitively, so a lowercase
         * user key would leave this null.
         */
        @SerializedName("User")
        public UserDemo user;
    }
}
