package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetGlipUserRankingResponse {

	@_0Cdb("data")
	public Data data;

	/**
	 * The ranking list starts empty and the self ranking starts null. totalRankingCount and
	 * rankingUpdateTime are longs starting at 0.
	 */
	public static final class Data {
		@_0Cdb("glip_user_ranking_list")
		public List<GlipUserRanking> glipUserRankingList = new ArrayList<>();
		@_0Cdb("task_mode")
		public int taskMode;
		@_0Cdb("total_ranking_count")
		public long totalRankingCount;
		@_0Cdb("glip_user_self_ranking")
		public GlipUserSelfRanking glipUserSelfRanking;
		@_0Cdb("ranking_update_time")
		public long rankingUpdateTime;
	}
}
