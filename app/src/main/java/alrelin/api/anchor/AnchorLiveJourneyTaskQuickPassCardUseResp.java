/*
 * Quick pass card response whose data object has no fields to read.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveJourneyTaskQuickPassCardUseResp {


    @SerializedName("data")
    public Data data;

    public static final class Data {

    }
}
