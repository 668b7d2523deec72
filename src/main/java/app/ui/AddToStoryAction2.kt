/*
 * Runs the add-to-story share action on a MixStudioShareActionAssem receiver, as a no-argument
 * function reference. When the receiver has a context, it reads the current panel state from the
 * assem's share view model, sends the sticker, fetches sticker details when an id exists and
 * records the sticker. It then resets the view model and reports the click twice: once through
 * ImagineStudioReport and once as a tracked event built from receiver.shareData().
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.common.model.StickerBase
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareActionAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareViewModel
import kotlin.jvm.internal.AwS361S0200000_2

class AddToStoryAction2(receiver: Any?) : FunctionReferenceBase(
    0,
    receiver,
    MixStudioShareActionAssem::class.java,
    "addToStory",
    "addToStory()V",
    0
), Function0<Unit> {
    override fun invoke() {
        val receiver: MixStudioShareActionAssem = this.receiver as MixStudioShareActionAssem
        val androidContext: Context? = receiver.context_2
        // Without a context nothing runs, including the reset and both reports.
        if (androidContext != null) {
            val shareViewModel: MixStudioShareViewModel = receiver.vMixStudioShareAssem()
            // A null panel state skips sending and recording, but the reset and reports below
            // still run.
            val data: MixStudioShareData? = shareViewModel.sharedPanelState.value as MixStudioShareData?
            if (data != null) {
                val sender: ShareSender = ShareSender()
                sender.send(androidContext, data.sticker, data.mobInfo.enterFrom, data.mobInfo.enterMethod)
                val sticker: StickerItem = data.sticker
                val stickerBase: StickerBase? = sticker.stickerBase
                if (stickerBase != null) {
                    val stickerId: Long? = stickerBase.id
                    if (stickerId != null) {
                        // Details are fetched only when both the sticker base and its id are
                        // non-null; the callback is built from the view model and the share data.
                        MixStudioHelper.fetchStickerDetail(stickerId, AwS361S0200000_2(shareViewModel, data, 178))
                    }
                }
                MixStudioHelper.recordSticker(data.sticker)
            }
            receiver.vMixStudioShareAssem().resetToDefault()
            val shareData: MixStudioShareData? = receiver.shareData()
            val enterFrom: EnterFrom4? = shareData?.enterFrom
            if (enterFrom != null) {
                ImagineStudioReport.reportClickSharePanel(enterFrom, StoryShareType.ADD_TO_STORY)
            }
            val enterFrom2: String? = receiver.shareData()?.mobInfo?.enterFrom
            val enterMethod: String? = receiver.shareData()?.mobInfo?.enterMethod
            val paramsBuilder: ParamsBuilder = ParamsBuilder()
            paramsBuilder.putSanitized("enter_from", enterFrom2)
            paramsBuilder.putSanitized("enter_method", enterMethod)
            EventTracker43.trackEventAll("share_to_story_click", paramsBuilder.params)
        }
    }
}
