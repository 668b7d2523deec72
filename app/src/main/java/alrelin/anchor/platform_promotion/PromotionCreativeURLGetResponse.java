/*
 * Gson target returning the resolved URL and an integer duration inside data; duration stays zero
 * when the reply omits it.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCreativeURLGetResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("duration")
        public int duration;

        @SerializedName("url")
        public String url = "";
    }
}
