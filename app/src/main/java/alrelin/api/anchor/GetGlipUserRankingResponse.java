/*
 * Gson response wrapper for a list of GlipUserRanking entries, a separate GlipUserSelfRanking, a
 * total count, an int task_mode and a long ranking_update_time.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetGlipUserRankingResponse {

	@SerializedName("data")
	public Data data;

	public static final class Data {
		/**
		 * Empty by default; glip_user_self_ranking has no default and stays null when absent.
		 */
		@SerializedName("glip_user_ranking_list")
		public List<GlipUserRanking> glipUserRankingList = new ArrayList<>();
		@SerializedName("task_mode")
		public int taskMode;
		@SerializedName("total_ranking_count")
		public long totalRankingCount;
		@SerializedName("glip_user_self_ranking")
		public GlipUserSelfRanking glipUserSelfRanking;
		@SerializedName("ranking_update_time")
		public long rankingUpdateTime;
	}
}
