/*
 * Sends one related-posts request for a single anchor post and returns the API's response
 * unchanged. A trace section is opened before the request is built and closed after the call
 * returns.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.profile.business.ur.school.datasource.RelatedAwemeInfo
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolInfoStruct
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsAPI
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsRelatedRequest
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsRelatedResponse
import java.util.Collections

suspend fun cacheRequest(
    anchorAweme: Aweme,
    schoolInfo: SchoolInfoStruct,
    api: SchoolPostsAPI
): SchoolPostsRelatedResponse {
    TraceLogger.begin("SchoolPostInnerCacheManager@c063.request\$1\$response\$1\$1")
    // The request names exactly one anchor, wrapped in a single-element list with a count of 10; a
    // null aid is sent as an empty string rather than failing.
    val request = SchoolPostsRelatedRequest(
        Collections.singletonList(RelatedAwemeInfo(anchorAweme.aid.orEmpty(), anchorAweme.awemeType, 10)),
        false,
        schoolInfo,
        RequestBuilder().apply { cacheHolder = DynamicCacheListener.createdSource(3600L); currentTime = TimeManager.currentTimeMillis }.build()
    )
    val result = api.getSchoolPostsRelated(request)
    TraceLogger.end("SchoolPostInnerCacheManager@c063.request\$1\$response\$1\$1")
    return result
}
