/*
 * Gson wrapper whose data object declares no fields; only the presence of data can be read.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignTaskSignInResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
    }
}
