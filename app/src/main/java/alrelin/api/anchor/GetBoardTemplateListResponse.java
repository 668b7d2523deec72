/*
 * Gson response wrapper returning two Board lists, templates and recommended_templates, alongside
 * has_more and an int next_offset.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardTemplateListResponse {

	@SerializedName("data")
	public Data data;

	public static final class Data {
		/**
		 * Both lists start empty, so an absent key leaves an empty list instead of null.
		 */
		@SerializedName("templates")
		public List<Board> templates = new ArrayList<>();
		@SerializedName("has_more")
		public boolean hasMore;
		@SerializedName("next_offset")
		public int nextOffset;
		@SerializedName("recommended_templates")
		public List<Board> recommendedTemplates = new ArrayList<>();
	}
}
