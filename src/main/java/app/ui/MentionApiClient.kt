/*
 * Wraps a lazily created IMentionApi for two requests: the recommended mention list and the
 * mention check. fetchRecommendList builds and executes its call directly and returns the cast
 * body. checkMention is suspending and passes its call to textCountPolicy.connect.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.api.IMentionApi
import com.ss.android.ugc.aweme.model.MentionRecommendQueryRequest
import com.ss.android.ugc.aweme.model.MentionRecommendResponse

object MentionApiClient {
    val mentionApi by lazy {
        IMentionApi.Companion.createIMentionApibyMonsterPlugin(false)
    }

    val mentionApiSecondary by lazy {
        IMentionApi.Companion.createIMentionApibyMonsterPlugin(false)
    }

    fun fetchRecommendList(queryRequest: MentionRecommendQueryRequest): MentionRecommendResponse? {
        val mentionType = queryRequest.mentionType
        val pagination = queryRequest.pagination
        val awemeId = queryRequest.awemeId
        // A null awemeId stays null; otherwise the string is parsed to a Long before the query.
        val awemeIdLong = awemeId?.let { CastLongProtector.parseLong(it) }
        val call = mentionApi.queryMentionRecommendList(mentionType, pagination, awemeIdLong, queryRequest.scene)
        // The call runs synchronously, and its body is cast to a nullable
        // MentionRecommendResponse.
        return call.execute().body as MentionRecommendResponse?
    }

    /**
     * The last two query arguments are fixed at false and 0L.
     */
    suspend fun checkMention(usedBy: String, clientExtraInfo: String) =
        textCountPolicy.connect(mentionApi.queryMentionCheck(usedBy, clientExtraInfo, false, 0L))

}
