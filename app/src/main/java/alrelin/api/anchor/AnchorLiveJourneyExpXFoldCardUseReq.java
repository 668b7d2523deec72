/*
 * Gson request that names the card to use by its string id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveJourneyExpXFoldCardUseReq {

    @SerializedName("card_id")
    public String cardId = "";
}
