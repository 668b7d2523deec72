/*
 * Supplies explore-feed event parameters for an aweme. Extra params come from attachExploreParams
 * plus the request id and picture count, while key and filtered params stay empty.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class ExploreParamsGroup(
    val aweme: Aweme,
    val enterFrom: String,
    val exploreFromGroupId: String
) : EventParam3 {
    override fun filteredParams(): MutableMap<String, Any?> = keyParams()

    override fun getExtraParam(): MutableMap<String, Any?> = ParamsBuilder().also { builder ->
        ExploreFeedServiceDelegate.attachExploreParams(builder, enterFrom, exploreFromGroupId, aweme.aid)
        builder.putString("request_id", AwemeIdUtils.getRequestId(aweme))
        // The value comes first here and the key second.
        builder.putInt(AwemeIdUtils.getPicCount(aweme), "pic_cnt")
    }.params

    override fun keyParams(): MutableMap<String, Any?> = ParamMaps.emptyParams()

    override fun checkExtraParamKey(): Boolean = false

    /**
     * Mixes the fields in a different order than they are declared. equals still compares all
     * three, so equal objects hash alike.
     */
    override fun hashCode(): Int =
        (enterFrom.hashCode() * 31 + aweme.hashCode()) * 31 + exploreFromGroupId.hashCode()

    override fun toString(): String =
        "ExploreParamsGroup(enterFrom=$enterFrom, aweme=$aweme, exploreFromGroupId=$exploreFromGroupId)"
}
