/*
 * Gson response for a holiday page: data holds title texts, background and colour strings, three
 * content modules and two more string keys. String fields start as empty strings and module fields
 * start null, so video, liveJourney and playBook need a null check before use.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


public final class AnchorHolidayResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("title")
        public String title = "";

        @SerializedName("sub_title")
        public String subTitle = "";

        @SerializedName("bg_image")
        public String bgImage = "";

        /**
         * Colour values arrive as plain strings; nothing in this class checks their format.
         */
        @SerializedName("bg_color")
        public String bgColor = "";

        @SerializedName("title_color")
        public String titleColor = "";

        @SerializedName("module_title_color")
        public String moduleTitleColor = "";

        @SerializedName("module_sub_title_color")
        public String moduleSubTitleColor = "";

        @SerializedName("video")
        public VideoModule video;

        @SerializedName("live_journey")
        public LiveJourneyModule liveJourney;

        @SerializedName("play_book")
        public PlayBookModule playBook;

        /**
         * Kept as one unparsed string.
         */
        @SerializedName("ui_ab_param")
        public String uiAbParam = "";

        @SerializedName("title_starling_key")
        public String titleStarlingKey = "";
    }
}
