/*
 * Opens the creator tool for a content cell click through the lazily held service.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.services.ICreatorToolService
import com.ss.android.ugc.profile.business.user.creator.product.ContentCellCreatorToolProtocol

private suspend fun ContentCellCreatorToolProtocol.componentClick() {
    // A null service skips the call, and any thrown exception is caught and discarded.
    runCatching {
        (creatorToolServiceLazy.value as ICreatorToolService?)?.openCreatorTool()
    }
}
