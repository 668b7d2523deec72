/*
 * Paged favourites query with count and offset as longs.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FavouritesSongsRequest { // 请求
    @SerializedName("count")
    public long count;

    @SerializedName("offset")
    public long offset;
}
