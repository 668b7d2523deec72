/*
 * Chooses how the chat list should scroll to a message. locate handles only messages the user
 * sent: it estimates the message card's height from its text layout and first image, then picks
 * either a partial top locate or a complete one whose offset depends on the messages just before
 * it. The companion builds the config used right after a message is sent, choosing by card type
 * and a build flag.
 */
package app.ui

import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.components.imagelist.TakoImageListNewAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class LocatorFactory {

    /**
     * Created on first use and reused for every text measurement; the app context must be non-null
     * at that point.
     */
    private val textView = lazy { AppCompatTextView(ViewLayoutUtils.getAppContext()!!) }

    fun locate(currentMessage: ServerMessage?, messageList: List<MessageListState>): LocatorMessage? {
        if (currentMessage == null) return null
        return when {
            currentMessage.message.sender.isSelf -> {
                val fontSize = TakoMarkdownStyles.getBodyTextSize()
                // The width budget is 90% of the display width minus 16dp, and the text gets that
                // budget less 24dp of horizontal padding.
                val contentMaxWidth = DisplayUtils.getDisplayWidth(ViewLayoutUtils.getAppContext()).toDouble() * 0.9 - 16.dp.toPx()
                val horizontalPadding = 24.dp.toPx()
                val textWidth = (contentMaxWidth - 0).toInt() - horizontalPadding
                val startTime = System.currentTimeMillis()
                val text = currentMessage.message.mixFeed()?.text
                val textHeight = if (!text.isNullOrEmpty()) {
                    val completeTextText = currentMessage.message.mixFeed()?.text ?: ""
                    val completeTextLayout = ViewLayoutUtils.buildStaticLayout(
                        textWidth,
                        textView.value,
                        completeTextText
                    )
                    completeTextLayout?.height ?: 0
                } else {
                    0
                }

                val firstImage = currentMessage.message.mixFeed()?.images?.firstOrNull()
                val imageSize = currentMessage.message.mixFeed()?.images?.size ?: 0
                // With no images this term is 0; otherwise it is the width calculateSize gives for
                // the first image and the image count, plus 6dp.
                val imageMaxHeightWidth = if (firstImage == null) {
                    0f
                } else {
                    TakoImageListNewAssem.calculateSize(imageSize, firstImage).width + 6.dp.toPx()
                }
                val completeCardHeight = textHeight + imageMaxHeightWidth + 5.0
                // Example: a 400px text layout and no images give 405px; at a density of 3 the
                // 300dp limit is 900px, so the complete style is chosen.
                if (completeCardHeight >= 300.dp.toPx()) {
                    val locatorConfig = LocatorConfig2(
                        locatorStyle = LocateType.LOCATE_TOP_PARTIAL_MESSAGE_X_DP,
                        xDp = 120.0
                    )
                    LocatorMessage(
                        message = currentMessage,
                        config = locatorConfig,
                    )
                } else {
                    val locatorConfig = LocatorConfig2(
                        locatorStyle = LocateType.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
                        xDp = getRobotBubbleMaringLeft(messageList, currentMessage)
                    )
                    LocatorMessage(
                        message = currentMessage,
                        config = locatorConfig
                    )
                }
            }

            else -> null
        }
    }

    // Offset grows when the message follows a memory hint, directly or behind a time message
    private fun getRobotBubbleMaringLeft(messageList: List<MessageListState>, currentMessage: ServerMessage): Double {
        // indexOf relies on equals, and a message that is not found gives -1, which the check
        // below treats like the first position, returning 16.
        val currentIndex = messageList.indexOf(currentMessage)
        var xDp: Double = 16.0
        if (currentIndex < 1) return xDp
        val lastMessage = ListProtector.get(messageList, currentIndex - 1)
        if (lastMessage is TakoMemoryHintMessage) {
            xDp = 200.0
        } else if (currentIndex >= 2) {
            val previousOfLastMessage = ListProtector.get(messageList, currentIndex - 2)
            if (previousOfLastMessage is TakoMemoryHintMessage && lastMessage is TimeMessage) {
                xDp = 240.0
            }
        }
        return xDp
    }

    companion object {
        @JvmStatic
        fun createLocatorConfig(afterSentMessage: Message): LocatorConfig2 {
            // Card types get the choice-card config in folded form; other messages get a complete
            // top locate, with a 16dp offset and no delayed scroll when TAKO_LOCATOR_DP_ENABLED is
            // set.
            val mixFeed = afterSentMessage.mixFeed()
            if (mixFeed != null && mixFeed.cardType.isCardType()) {
                return LocatorConfig.createChoiceCard(afterSentMessage, isInFold = true)
            }

            return if (BuildConfig.TAKO_LOCATOR_DP_ENABLED) {
                LocatorConfig2(
                    locatorStyle = LocateType.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
                    xDp = 16.0,
                    needDelayScroll = false
                )
            } else {
                LocatorConfig2(
                    locatorStyle = LocateType.LOCATE_TOP_COMPLETE_MESSAGE,
                )
            }
        }
    }
}
