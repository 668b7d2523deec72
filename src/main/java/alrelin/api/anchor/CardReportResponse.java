package alrelin.api.anchor;

import app.ui.SerializedName;

public final class CardReportResponse {
    @SerializedName("extra")
    public Extra extra;

    /**
     * Same shape as CancelAutoDownloadExtra, but kept as a separate nested type.
     */
    public static final class Extra {
        @SerializedName("now")
        public long now;
    }
}
