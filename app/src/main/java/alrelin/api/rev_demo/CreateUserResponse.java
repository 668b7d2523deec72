/*
 * Gson response wrapper; the returned UserDemo record is read from data.user_info.
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class CreateUserResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        @SerializedName("user_info")
        public UserDemo userInfo;
    }
}
