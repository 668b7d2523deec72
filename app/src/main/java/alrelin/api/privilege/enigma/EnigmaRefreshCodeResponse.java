/*
 * Gson response wrapper with the new code string under data.new_code.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaRefreshCodeResponse {

    @SerializedName("data")
    public Data data;

    /**
     * newCode starts empty, so a Data parsed without that key holds an empty string rather than
     * null.
     */
    public static final class Data {

        @SerializedName("new_code")
        public String newCode = "";
    }
}
