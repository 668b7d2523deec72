/*
 * Response wrapper whose data holds a GlipAwemeStruct for video_detail plus audit and appeal
 * fields: reasons and a suggestion as strings, int status and scene, and two booleans.
 */
package alrelin.api.anchor;

import X._0Cdb;

import webcast.data.glip.GlipAwemeStruct;

public final class GetGlipItemAppealMainPageResponse {

	@_0Cdb("data")
	public Data data;

	public static final class Data {
		@_0Cdb("video_detail")
		public GlipAwemeStruct videoDetail;
		/**
		 * All four string fields start empty on a new instance, while videoDetail starts null.
		 */
		@_0Cdb("reject_reason")
		public String rejectReason = "";
		@_0Cdb("appeal_allow")
		public boolean appealAllow;
		@_0Cdb("appeal_reason")
		public String appealReason = "";
		@_0Cdb("suggestion")
		public String suggestion = "";
		@_0Cdb("item_audit_status")
		public int itemAuditStatus;
		@_0Cdb("show_resubmit")
		public boolean showResubmit;
		@_0Cdb("glip_biz_scene")
		public int glipBizScene;
		@_0Cdb("appeal_reject_reason")
		public String appealRejectReason = "";
	}
}
