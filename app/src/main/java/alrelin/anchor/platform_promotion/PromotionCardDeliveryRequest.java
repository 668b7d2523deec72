/*
 * Holds the card ids sent to deliver promotion cards; with none added, Gson writes card_id_list as
 * an empty array.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 投放推荐卡片
public final class PromotionCardDeliveryRequest {
    @SerializedName("card_id_list")
    public List<String> cardIdList = new ArrayList<>();
}
