/*
 * Gson request body naming one item by its long item_id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipItemAppealMainPageRequest {
	@SerializedName("item_id")
	public long itemId;
}
