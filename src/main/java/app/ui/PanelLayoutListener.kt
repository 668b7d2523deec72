/*
 * Runs one of two jobs on a global layout pass, picked by `kind`, with `target` and `aux` cast to
 * a different type for each. Kind 0 runs once the sticker panel's pager has laid out: it
 * unregisters itself, marks the panel ready, and scans the panel's items for the sticker set held
 * in `aux`. It matches by set id first and by sticker type otherwise. Kind 1 stays registered and,
 * on every pass, writes the inner height of the view in `aux` into the chatroom height view model.
 */
package app.ui

import Y.ARunnableS20S0101000_10
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.ChatroomHeightAssem
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.ChatroomHeightViewModel
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem

class PanelLayoutListener(
    var target: Any?,
    var aux: Any?,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Unregistering first makes the scan run once per registration; otherwise every
                // later layout pass would post another selection.
                ViewUtils5.removeOnGlobalLayoutListener(
                    (target as StickerPanelAssem).pager.viewTreeObserver,
                    this,
                )
                (target as StickerPanelAssem).layoutReady = true
                val adapterSize = (target as StickerPanelAssem).stickerPanelAssemVM2.itemCount()
                var typeMatched = false
                for (i in 0 until adapterSize) {
                    val itemAt = (target as StickerPanelAssem).stickerPanelAssemVM2.getItem(i)
                    // With a null `aux` the id branch is skipped, and the type branch matches only
                    // an item whose type is also null.
                    val setInfo = aux as StickerSetInfo?
                    if (setInfo != null && setInfo.setId != null &&
                        IMStickerApi.instance.imStickerApi.imStickerInputPanelService.resolveSetId(itemAt) ==
                        (aux as StickerSetInfo).setId
                    ) {
                        val selectedSetIdAt =
                            ((target as StickerPanelAssem).stickerPanelAssemVM2.state as StickerPanelState2).selectedIndex
                        // If the matched index is already selected, nothing is posted and only the
                        // scroll is synced. Otherwise a runnable carrying the assem, index `i` and
                        // code 2 is posted on the pager.
                        if (selectedSetIdAt != i) {
                            HandlerHook.viewPost(
                                (target as StickerPanelAssem).pager,
                                ARunnableS20S0101000_10(target as StickerPanelAssem, i, 2),
                            )
                        } else {
                            (target as StickerPanelAssem).syncSelectionScroll()
                        }
                        // Stops at the first id match, so later items are never checked by type.
                        break
                    }
                    val setInfoType = (aux as StickerSetInfo?)?.stickerType
                    val itemType = itemAt?.itemType
                    // Only the first type match posts a selection; the scan goes on so a later id
                    // match still wins.
                    if (!typeMatched && setInfoType == itemType) {
                        // Example: item 0 matches by type and item 3 by id. A post for index 0
                        // (code 3) is queued, then one for index 3 (code 2), and both run in that
                        // order.
                        typeMatched = true
                        HandlerHook.viewPost(
                            (target as StickerPanelAssem).pager,
                            ARunnableS20S0101000_10(target as StickerPanelAssem, i, 3),
                        )
                        (target as StickerPanelAssem).syncSelectionScroll()
                    }
                }

            }

            1 -> {
                val fragment = FragmentUtils2.findFragmentActivity(target as ChatroomHeightAssem)
                // Nothing happens unless the lookup from the assem returns a non-null result that
                // is not detached.
                if (fragment != null && !fragment.isDetached) {
                    try {
                        val heightViewModel =
                            (target as ChatroomHeightAssem).heightViewModel.value as ChatroomHeightViewModel
                        // Example: height 800, paddingTop 24 and paddingBottom 16 give a visible
                        // height of 760.
                        val height = (aux as View).height - (aux as View).paddingBottom -
                                (aux as View).paddingTop
                        heightViewModel.setStateImmediate {
                            copy(
                                chatroomVisibleHeight = height,
                            )
                        }
                    } catch (e: Exception) {
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("Setting chatroom height failed due to ")
                                .append(e.message),
                        )
                    }
                }

            }
        }
    }
}
