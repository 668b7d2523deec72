/*
 * Gson-mapped request carrying a single uid, a card id and a list of uids.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionUserTestCardUpdateRequest {
    @SerializedName("uid")
    public String uid = "";

    @SerializedName("card_id")
    public String cardId = "";

    /**
     * Starts empty, alongside the two strings that also start empty.
     */
    @SerializedName("uid_list")
    public List<String> uidList = new ArrayList<>();
}
