/*
 * Gson model of a titled section with a list of PlayBookStruct entries. Each entry holds a title,
 * an image, book and content ids and a description, all as strings. Every string defaults to empty
 * and the list to an empty ArrayList, so missing keys leave empty values in place rather than
 * nulls.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayBookModule {
    @SerializedName("title")
    public String title = "";
    @SerializedName("sub_title")
    public String subTitle = "";
    @SerializedName("play_books")
    public List<PlayBookStruct> playBooks = new ArrayList<>();

    public static final class PlayBookStruct {
        @SerializedName("title")
        public String title = "";
        @SerializedName("image")
        public String image = "";
        @SerializedName("book_id")
        public String bookId = "";
        @SerializedName("content_id")
        public String contentId = "";
        @SerializedName("description")
        public String description = "";
    }
}
