/*
 * Moves live-follow report context between a Bundle, a ParamsBuilder and a string map. fromBundle
 * builds LiveFollowReportParams from Bundle keys, and putLiveFollowParams and putPageParams copy
 * chosen fields out under their own key names.
 */
package app.ui

import android.os.Bundle

object LiveFollowReportHelper {
    @JvmStatic
    fun putLiveFollowParams(
        f: ParamsBuilder,
        params: LiveFollowReportParams?,
    ) {
        // Only builders whose component_field equals bio get any live params; a null
        // component_field also returns here.
        if (f.getString("component_field") != "bio") {
            return
        }
        // Skips null and empty values, so the builder never gets blank entries.
        fun put(key: String, value: String?) {
            if (!value.isNullOrEmpty()) {
                f.addParam(key, value)
            }
        }
        // isFromLive and pageUserId are not forwarded here; enterMethod goes out under
        // live_enter_method, while fromBundle reads it from enter_method.
        params?.apply {
            put("live_feed_enter_from", params.liveFeedEnterFrom)
            put("live_enter_module", params.liveEnterModule)
            put("room_request_id", params.roomRequestId)
            put("from_room_id", params.fromRoomId)
            put("from_anchor_id", params.fromAnchorId)
            put("from_live_module", params.fromLiveModule)
            put("enter_from_merge", params.enterFromMerge)
            put("live_enter_method", params.enterMethod)
            put("action_type", params.actionType)
        }
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle?): LiveFollowReportParams {
        // A null bundle gives all-null fields with isFromLive false, the same result as a bundle
        // missing every key.
        if (bundle == null) {
            return LiveFollowReportParams()
        }

        // 构建对象并传递所有属性
        return LiveFollowReportParams(
            liveEnterModule = bundle.getString("live_enter_module"),
            liveFeedEnterFrom = bundle.getString("live_feed_enter_from"),
            isFromLive = bundle.getBoolean("is_from_live"),
            fromRoomId = bundle.getString("from_room_id"),
            fromAnchorId = bundle.getString("from_anchor_id"),
            roomRequestId = bundle.getString("room_request_id"),
            pageUserId = bundle.getString("page_user_id"),
            fromLiveModule = bundle.getString("from_live_module"),
            enterFromMerge = bundle.getString("enter_from_merge"),
            enterMethod = bundle.getString("enter_method"),
            actionType = bundle.getString("action_type"),
        )
    }


    @JvmStatic
    fun putPageParams(
        params: LiveFollowReportParams,
        map: MutableMap<String, String>
    ) {
        // Unlike putLiveFollowParams, every key is always written: null becomes an empty string
        // and overwrites any existing entry.
        map["page_user_id"] = params.pageUserId ?: ""
        map["from_live_module"] = params.fromLiveModule ?: ""
        map["enter_from_merge"] = params.enterFromMerge ?: ""
        map["enter_method"] = params.enterMethod ?: ""
        map["action_type"] = params.actionType ?: ""
    }
}
