/*
 * Gson request body with int glip_biz_scene and enter_from plus the boolean is_to_register, false
 * by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipMainPageRequest {
	@SerializedName("glip_biz_scene")
	public int glipBizScene;
	@SerializedName("is_to_register")
	public boolean isToRegister;
	@SerializedName("enter_from")
	public int enterFrom;
}
