/*
 * Gson request body with int offset and count keys.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetBoardTemplateListReq {
	@SerializedName("offset")
	public int offset;
	@SerializedName("count")
	public int count;
}
