/*
 * Holds the publish page settings for one feature. Every field has a default, so callers set only
 * what they need. Collaboration invites are on by default, while the safety constant, the
 * callbacks and the nested watermark, anchor and visibility configs default to null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AICrtInfo
import com.ss.android.ugc.aweme.creative.model.common.InputBlock

@CameoDsl
data class PublishConfig(
    val supportInviteCollab: Boolean = true,
    val aigcSafetyConst: String? = null,
    val promptTextInPublishPage: ((CreativeModel) -> List<InputBlock>)? = null,
    val awemeField: ((CreativeModel) -> Map<String, String>)? = null,
    val awemeAICrtField: ((CreativeModel) -> List<AICrtInfo>)? = null,
    val watermarkConfig: WatermarkConfig? = null,
    val anchorConfig: AnchorConfig? = null,
    val videoVisibilityConfig: VideoVisibilityConfig? = null,
)
