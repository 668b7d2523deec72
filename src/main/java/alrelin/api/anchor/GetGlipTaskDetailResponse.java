/*
 * Response wrapper holding a GlipTaskDetail and a long style_ab under data, keyed by _0Cdb.
 */
package alrelin.api.anchor;

import X._0Cdb;

import webcast.data.glip.GlipTaskDetail;

public final class GetGlipTaskDetailResponse {

	@_0Cdb("data")
	public Data data;

	public static final class Data {
		@_0Cdb("glip_task_detail")
		public GlipTaskDetail glipTaskDetail;
		@_0Cdb("style_ab")
		public long styleAb;
	}
}
