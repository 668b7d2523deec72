/*
 * Builds the query map for a live-fragment info request from the caller's arguments and passes it
 * to the API that LiveHighlightFragmentSource supplies, returning the response unchanged.
 */
package app.ui

import alrelin.api.anchor.AnchorLiveFragmentListResponse

/**
 * Fragment-info operator that builds the request map and calls the API.
 *
 * Scene mapping:
 *   - isRefresh && sceneCode == 16 → 16
 *   - isRefresh → 13
 *   - userType == 4 → 14
 *   - userType == 5 → 15
 *   - userType == 6 → 8
 *   - default → 12
 */
class LiveHighlightFragmentOperator(
	private val source: LiveHighlightFragmentSource,
) : Operator {

	suspend fun fetchLiveFragmentInfos(
		roomIds: String,
		fragmentIds: String,
		needShare: Boolean,
		userType: Int,
		isRefresh: Boolean?,
		sceneCode: Int?,
	): ExtraBaseResponse<AnchorLiveFragmentListResponse.ResponseData> {
		val params = HashMap<String, Any>()

		params["room_ids"] = roomIds
		// Fragment ids are left out when empty or when userType is 5, so a userType 5 request
		// never carries fragment_ids.
		if (fragmentIds.isNotEmpty() && userType != 5) {
			params["fragment_ids"] = fragmentIds
		}
		params["need_share"] = needShare
		params["user_type"] = userType
		params["get_result_by"] = if (userType == 4) 2 else 0

		val scene = if (isRefresh == true) {
			// A null isRefresh falls through to the userType checks; with isRefresh true,
			// sceneCode 16 gives 16 while sceneCode 3 or null gives 13.
			if (sceneCode == null) 13 else if (sceneCode == 16) 16 else 13
		} else if (userType == 4) {
			14
		} else if (userType == 5) {
			15
		} else if (userType == 6) {
			8
		} else {
			12
		}
		params["scene"] = scene

		return source.getApi().getLiveFragmentInfos(params)
	}
}
