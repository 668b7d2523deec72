package alrelin.api.anchor;

import X._0Cdb;

/**
 * glipBizScene and enterFrom start at 0 and isToRegister starts false.
 */
public final class GetGlipMainPageRequest {
	@_0Cdb("glip_biz_scene")
	public int glipBizScene;
	@_0Cdb("is_to_register")
	public boolean isToRegister;
	@_0Cdb("enter_from")
	public int enterFrom;
}
