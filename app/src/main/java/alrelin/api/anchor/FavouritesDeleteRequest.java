/*
 * Request removing one song, by id, from favourites.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FavouritesDeleteRequest { // 请求
    @SerializedName("song_id")
    public long songId;
}
