package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveJourneyTaskQuickPassCardUseResp {


    @JsonName("data")
    public Data data;

    /**
     * Declares nothing, so the contents of data are not read.
     */
    public static final class Data {

    }
}
