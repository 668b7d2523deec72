/*
 * Carries a jump model plus routing flags for a custom-page jump action; useWebUrl defaults to 1.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.router.AdUnifyJumpModel

data class JumpToCustomPageEventPayload(
    val jumpModel: AdUnifyJumpModel,
    val openInProfile: Boolean,
    val tag: String?,
    val refer: String?,
    val useWebUrl: Int = 1
)
