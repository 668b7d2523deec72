/*
 * Gson response whose data carries one registered flag, false when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetTaskRegisterResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("registered") public boolean registered;
    }
}
