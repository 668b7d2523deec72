/*
 * Parameters for a draft repository query.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class DraftQueryParams(
    val creativeInfo: CreativeInfo,
    val currentUser: Boolean = false,
    val excludePublishingAndSoOn: Boolean = false,
    val excludePublishedAndInvisible: Boolean = false
) {
    /**
     * The single-argument form sets currentUser to true, and the other flags stay false.
     */
    constructor(creativeInfo: CreativeInfo) : this(creativeInfo, true)
}
