/*
 * Suspending step that, inside a trace section, posts an AwS402S0200000_8 built from the
 * presenter, the result list and 16 to MainThreadExecutor.postDelayed with zero delay.
 */
package app.ui

import kotlin.jvm.internal.AwS402S0200000_8

// openInviteFriendsPanel
class RecordOpenInviteFriendsContinuation(
    private val presenter: AddYoursStickerRecordPresenter,
    private val result: List<*>,
) {
    suspend operator fun invoke() {
        TraceSection.beginSection("RecordAddYoursStickerComponent@8021.openInviteFriendsPanel\$1\$1")
        MainThreadExecutor.postDelayed(
            0L,
            AwS402S0200000_8(presenter, result, 16),
        )
        TraceSection.endSection("RecordAddYoursStickerComponent@8021.openInviteFriendsPanel\$1\$1")
    }
}
