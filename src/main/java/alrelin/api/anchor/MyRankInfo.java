package alrelin.api.anchor;

import app.ui.SerializedName;

public final class MyRankInfo {
    /**
     * This is the only field, and it defaults to 0.
     */
    @SerializedName("vv")
    public long vv;
}
