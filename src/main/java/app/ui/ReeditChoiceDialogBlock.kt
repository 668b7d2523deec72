/*
 * A dialog configuration block that adds three items. Each item calls CutMusicHelper.finish with
 * the context and report mode and runs one of the three supplied actions.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R

class ReeditChoiceDialogBlock(
    private val doFirstAction: () -> Unit,
    private val shortVideoContext: ShortVideoContext?,
    private val reportMode: String,
    private val stickerList: Array<String>,
    private val activity: Activity,
    private val logTag: String,
    private val doSecondAction: () -> Unit,
    private val doThirdAction: () -> Unit,
) : (DialogBuilder) -> Unit {
    override fun invoke(invoke: DialogBuilder) {
        invoke.addFirstItem(R.string.fjp) {
            CutMusicHelper.finish(shortVideoContext, reportMode)
            doFirstAction()
        }
        invoke.addItem(R.string.fjo) {
            // The second and third items go through actionTask with the sticker list and call
            // finish afterwards, while the first item calls finish before its action.
            actionTask(stickerList, activity, logTag, doSecondAction)
            CutMusicHelper.finish(shortVideoContext, reportMode)
        }
        invoke.addItem(R.string.fjn) {
            actionTask(stickerList, activity, logTag, doThirdAction)
            CutMusicHelper.finish(shortVideoContext, reportMode)
        }
    }

}
