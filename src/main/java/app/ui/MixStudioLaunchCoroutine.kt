/*
 * Opens the mix studio from the sticker panel inside a trace section if pluggableSpi yields a
 * MixStudioLauncher; otherwise the trace section only begins and ends. The entry point follows the
 * poll status, and the push info follows the item's end type.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

class MixStudioLaunchCoroutine(
    private val context: HostActivity,
    private val item: StickerPanelItem,
    private val status: PollStatus
) {
    suspend fun launch() {
            SectionTracer.beginSection("MixStudioEntranceCell@9247.onBindItemView\$1\$1\$1")
            val mixStudioLauncher = pluggableSpi(MixStudioLauncher::class.java)
            mixStudioLauncher?.let {
                mixStudioLauncher.launchMixStudio(
                    hostActivity = this.context,
                    conversationId = this.item.conversationId,
                    enterFrom = if (status == PollStatus.ERROR) {
                        EnterFrom4.FAIL_STATE_STICKER_PANEL
                    } else {
                        EnterFrom4.STICKER_PANEL
                    },
                    remixInfo = RemixInfo(
                        mixStudioPrefillInfo = null,
                        mixStudioPushInfo = MixStudioLauncher.PushInfo(
                            reactText = null,
                            model = if (this.item.endType is SingleChatTarget) {
                                    this.item.endType.targetUserId
                                } else {
                                    null
                                },
                            enterFrom = if (this.item.endType is GroupChatTarget) {
                                    this.item.endType.conversationId
                                } else {
                                    null
                                }
                        )
                    ),
                    displayMode = DisplayMode2.DEFAULT,
                    friendsIdInfo = pluggableSpi(MixStudioLauncher::class.java)?.queryFriendsInfo(
                            EnterFrom4.STICKER_PANEL,
                            this.item.conversationId,
                            null
                        ),
                    administrativeRegion = null,
                    clipMediaPackage = null,
                    csOriginGroup = "chat"
                )
            }
            SectionTracer.endSection("MixStudioEntranceCell@9247.onBindItemView\$1\$1\$1")
    }
}
