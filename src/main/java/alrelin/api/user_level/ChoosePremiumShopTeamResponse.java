package alrelin.api.user_level;

import common.FieldName;

public final class ChoosePremiumShopTeamResponse {

    @FieldName("data")
    public Data data;

    /**
     * chosenTeam reads as zero when nothing assigns it.
     */
    public static final class Data {
        @FieldName("chosen_team")
        public int chosenTeam;
    }
}
