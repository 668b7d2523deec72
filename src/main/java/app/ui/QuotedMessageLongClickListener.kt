/*
 * Handles long presses on a message's quoted area and consumes every one of them. It shows a menu
 * only when the component isn't a ReferenceMeta, the message quotes another message by id, and the
 * quoted container exists inside an InterceptingConstraintLayout. In that case it plays the bubble
 * animation and shows a simple long-click menu anchored to that layout. The menu's single action
 * opens the original message, and the config lists view ids to hide and ids needing height
 * adjustment at the top and bottom.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.longpress.LongPressBubbleAnimUtil
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2
import com.ss.android.ugc.aweme.views.InterceptingConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

class QuotedMessageLongClickListener(
    private val messageComponent: ChatMarkerFour,
    private val message: ChatMessage4,
    private val quotedArea: QuotedAreaReusedAssem2
) : View.OnLongClickListener {

    /**
     * Returning true on every path marks the press as handled, so no ordinary click follows it.
     */
    override fun onLongClick(view: View): Boolean {
        if (messageComponent is ReferenceMeta) {
            return true
        }
        val referenceInfo = message.referenceInfo ?: return true
        referenceInfo.referenced_message_id ?: return true
        val quotedContainer = quotedArea.quotedContainer ?: return true
        // Walk up the view tree to the enclosing InterceptingConstraintLayout
        var aroundLayout: InterceptingConstraintLayout? = null
        // The search starts at the container itself, so the container can match if it is that
        // layout type, and it stops at the root once a parent isn't a View.
        var tmp: View? = quotedContainer
        while (tmp != null) {
            if (tmp is InterceptingConstraintLayout) {
                aroundLayout = tmp
                break
            } else {
                tmp = (tmp.parent as? View)
                continue
            }
        }
        aroundLayout ?: return true
        pluggableSpiForReal(LongPressBubbleAnimUtil::class.java)?.performMessageBubbleAnim(quotedArea.quotedContainer)
        // No menu appears when the lazy holder has no value yet.
        quotedArea.lazyFirstHolder.value?.showSimpleLongClickMenu(
            SimpleLongClickConfig(
                target = aroundLayout,
                position = if (MessageHelper.isSelfSent(message)) {
                    AnchorPosition.END
                } else {
                    AnchorPosition.START
                },
                actions = listOf(
                    ActionItemFactory.create(
                        "quote_see_original_message",
                        ActionType10.QUOTE_SEE_ORIGINAL_MESSAGE,
                        null,
                        outerTitle = R.string.gw7,
                        action = { quotedArea.seeOriginalMessage(message) }
                    )
                ),
                toHideMessageComponents = listOf(
                    R.id.ba9,
                    R.id.osz,
                    R.id.js3,
                    R.id.np5,
                    R.id.ot0,
                    R.id.ygo,
                    R.id.eir,
                    R.id.ah0,
                    R.id.jw5,
                    R.id.msv,
                ),
                requireHeightAdjustmentBottomComponents = listOf(
                    R.id.osz,
                    R.id.np5,
                    R.id.eir,
                    R.id.noq
                ),
                requireHeightAdjustmentTopComponents = listOf(
                    R.id.ot0,
                    R.id.ygo
                )
            )
        )
        return true
    }
}
