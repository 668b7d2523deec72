/*
 * Gson request naming an item by numeric id with a free-text appeal reason that defaults to empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipItemAppealRequest {
    @SerializedName("item_id") public long itemId;
    @SerializedName("appeal_reason") public String appealReason = "";
}
