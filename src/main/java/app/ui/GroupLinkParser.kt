/*
 * Builds a case-insensitive pattern for group links and fetches a link's group preview over the
 * network, turning each outcome into a LinkSuccess or LinkError.
 */
package app.ui

import com.bytedance.mt.protector.impl.PatternProtector
import java.util.regex.Pattern

object GroupLinkParser {
    
    /**
     * Null when compilation throws, so callers must allow for a missing pattern.
     */
    val GROUP_LINK_PATTERN: Pattern? = try {
        val patternString = HTTPS_URL_PATTERN + Pattern.quote("tiktok.me") + Pattern.quote("/group/") + "[A-Za-z0-9]+/?" + ")"
        PatternProtector.compile(patternString, Pattern.CASE_INSENSITIVE)
    } catch (e: Exception) {
        null
    }
    
    /**
     * A null or non-numeric conversationId is sent as short id 0.
     */
    suspend fun fetchGroupLinkPreview(url: String, conversationId: String?): LinkPreviewResult {
        try {
            val response = GroupChatNetworkApi.getGroupLinkPreview(
                linkType = 1,
                url = url,
                conversationShortId = conversationId?.toLongOrNull() ?: 0L
            )
            
            try {
                // Check for error
                val error = response.error
                // An error object whose code is 0 does not count as a failure.
                if (error != null && error.errorCode != 0) {
                    return LinkError(ErrorCodeException(error.errorCode, error.errorMessage))
                }
                
                val baseResp = response.group
                if (baseResp == null) {
                    return LinkError(ErrorCodeException(0, "group info is null"))
                }
                
                return LinkSuccess(
                    sourceLink = url,
                    groupId = baseResp.convShortId,
                    groupName = baseResp.groupName ?: ""
                )
            } catch (e: Exception) {
                return LinkError(e)
            }
        } catch (e: Exception) {
            // Exceptions from the request itself are returned as LinkError rather than thrown.
            return LinkError(e)
        }
    }
    
    private const val HTTPS_URL_PATTERN = "(https?://"
}
