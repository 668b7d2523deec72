/*
 * Gson request asking for one fragment by its id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentInfoRequest {

    @SerializedName("fragment_id")
    public long fragmentId;

}
