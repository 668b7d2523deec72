package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorHolidayResponse {

    @JsonName("data")
    public Data data;

    public static final class Data {
        @JsonName("title")
        public String title = "";

        @JsonName("sub_title")
        public String subTitle = "";

        @JsonName("bg_image")
        public String bgImage = "";

        /**
         * Colors and image arrive as raw strings that default to empty. Handle empty before
         * parsing one as a color or URL.
         */
        @JsonName("bg_color")
        public String bgColor = "";

        @JsonName("title_color")
        public String titleColor = "";

        @JsonName("module_title_color")
        public String moduleTitleColor = "";

        @JsonName("module_sub_title_color")
        public String moduleSubTitleColor = "";

        /**
         * The three module objects have no initializer, so they are null until set.
         */
        @JsonName("video")
        public VideoModule video;

        @JsonName("live_journey")
        public LiveJourneyModule liveJourney;

        @JsonName("play_book")
        public PlayBookModule playBook;

        @JsonName("ui_ab_param")
        public String uiAbParam = "";

        @JsonName("title_starling_key")
        public String titleStarlingKey = "";
    }
}
