/*
 * Gson request naming one fragment to delete by scene, item id and fragment id; unset numbers are
 * sent as 0.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentDeleteRequest {

    @SerializedName("scene")
    public int scene;

    @SerializedName("item_id")
    public long itemId;

    @SerializedName("fragment_id")
    public long fragmentId;

}
