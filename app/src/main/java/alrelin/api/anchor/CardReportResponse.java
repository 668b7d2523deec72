/*
 * Reply to a card report; its only content is a time value inside extra.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CardReportResponse {
    @SerializedName("extra")
    public Extra extra;

    public static final class Extra {
        @SerializedName("now")
        public long now;
    }
}
