/*
 * Request adding one song, by id, to favourites.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FavouritesAddRequest { // 请求
    @SerializedName("song_id")
    public long songId;
}
