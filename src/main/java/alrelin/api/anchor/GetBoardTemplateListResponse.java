package alrelin.api.anchor;

import X._0Cdb;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardTemplateListResponse {

	@_0Cdb("data")
	public Data data;

	/**
	 * templates and recommendedTemplates start as separate empty lists of Board. nextOffset is an
	 * int defaulting to 0.
	 */
	public static final class Data {
		@_0Cdb("templates")
		public List<Board> templates = new ArrayList<>();
		@_0Cdb("has_more")
		public boolean hasMore;
		@_0Cdb("next_offset")
		public int nextOffset;
		@_0Cdb("recommended_templates")
		public List<Board> recommendedTemplates = new ArrayList<>();
	}
}
