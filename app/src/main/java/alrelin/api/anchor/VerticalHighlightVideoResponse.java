/*
 * Highlight video result: creator and viewer numbers and a topic name as strings, with the videos
 * as VerticalVideoItem entries under "items".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class VerticalHighlightVideoResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        /**
         * These keys match the integer fields of the request but are typed String here, so Gson
         * reads a JSON number into text.
         */
        @SerializedName("creators_num")
        public String creatorsNum = "";

        @SerializedName("viewers_num")
        public String viewersNum = "";

        @SerializedName("topic_name")
        public String topicName = "";

        @SerializedName("items")
        public List<VerticalVideoItem> items = new ArrayList<>();
    }
}
