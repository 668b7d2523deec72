/*
 * Builds feed reach request parameters from the current video item, interest filters and paging
 * inputs, then sends them through the feed reach API and returns its raw response inside a named
 * trace section.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachGetParams
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

class InterestRequestLambda(
    private val interestLevel: Int,
    private val interestType: Int,
    private val assembler: EcVideoGuideAssem,
    private val scene: Int,
    private val count: Int,
    private val cursor: String,
    private val ids: List<String>,
) {

    suspend fun invoke(): Any? {
        TraceSection.begin("EcVideoGuideAssem@5df3.requestInterest\$2")
        // The params expect the setting as 1 or 0
        val enabledFlag = if (FeedReachSettings.isEnabled()) 1 else 0
        // A single interest type still goes out as an array.
        val extra = JsonObject()
        extra.putNumber("interest_level", interestLevel)
        extra.putIntArray("interest_types", intArrayOf(interestType))
        // The aweme id and author uid both come from the current item, which must be a
        // VideoItemParams or the cast throws.
        val params = FeedReachGetParams(
            null,
            (assembler.currentItem() as VideoItemParams).aweme.aid,
            (assembler.currentItem() as VideoItemParams).aweme.getAuthorUid(),
            enabledFlag,
            scene,
            extra,
            count,
            cursor,
            ids,
            null,
        )
        // A new service instance is created from the factory on every call.
        val api = ApiServiceFactory.get().create(FeedReachApi::class.java)
        val response = api.requestFeedReach(params)
        TraceSection.end("EcVideoGuideAssem@5df3.requestInterest\$2")
        return response
    }
}
