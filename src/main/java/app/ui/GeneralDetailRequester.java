/*
 * Contract for a detail request that takes paging, query, crop and category inputs and reports its
 * outcome through a one-argument callback.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface GeneralDetailRequester {
	void request(boolean isLoadMore, Integer pageSize, boolean loadRelatedSearch, String queryText,
			NormalizedRect boundingBoxExample, String cropState, String queryId, List categoryIds,
			Function1 callback);
}
