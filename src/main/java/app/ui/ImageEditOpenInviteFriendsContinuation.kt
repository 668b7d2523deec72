/*
 * Suspending step that, inside a trace section, hands an AwS254S0300000_8 built from the sticker,
 * the result list, the presenter and 4 to ThreadUtils2.runDelayed with zero delay.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AwS254S0300000_8

// openInviteFriendsPanel
class ImageEditOpenInviteFriendsContinuation(
    private val sticker: StickerModel,
    private val presenter: AddYoursStickerPresenter,
    private val result: List<*>,
) {
    suspend operator fun invoke() {
        TraceSection.beginSection("ImageEditAddYoursStickerComponent@121c.openInviteFriendsPanel\$1\$1")
        ThreadUtils2.runDelayed(
            0L,
            AwS254S0300000_8(sticker, result, presenter, 4),
        )
        TraceSection.endSection("ImageEditAddYoursStickerComponent@121c.openInviteFriendsPanel\$1\$1")
    }
}
