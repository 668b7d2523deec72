/*
 * Response whose data carries back chosen_team as an int, which reads as zero if the key is
 * missing.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class ChoosePremiumShopTeamResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("chosen_team")
        public int chosenTeam;
    }
}
