/*
 * Gson response wrapper whose Data declares no fields, so the contents of data are dropped on
 * parsing.
 */
package alrelin.api.rev_demo;

import com.google.gson.annotations.SerializedName;



public final class UpdateUserResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {}
}
