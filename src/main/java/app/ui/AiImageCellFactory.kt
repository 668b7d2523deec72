/*
 * Turns an image-card chat message into an AIGenImagesItem with one slot item, taking one of two
 * branches. For an AI image card, the slot is an AIGeneratingItem that carries a progress range, a
 * start time and an expected duration. For any other message, the slot is an ImagesContentSlotItem
 * that holds the card's picture, and it gets a generation node only when the message was not sent
 * by the user. Both branches parse the same template type. The result is cast unchecked to T.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate

class AiImageCellFactory<T : DiffItem2>(val owner: AiImageCellConfig) : ItemFactory<T> {
    override fun create(
        msgTypes: MutableList<Any?>,
        message: ChatMessage4,
        i: Int,
        s: String
    ): DiffItem2 {
        return if (VisualPoetMessageUtils.isAiImageCard(message)) {
            // A null template leaves every derived value below on its fallback.
            val template = TemplateParser.parse(message) as VisualPoetBotCardTemplate?
            val (from, to) = template?.botPictureComponent?.taskProgressComponent?.run {
                // When a field is missing, the range takes a default for that end, so
                // processStart=30 with no end gives (30, 1). When the progress component itself is
                // missing, the range is (0, 1).
                val from = processStart ?: 0
                val to = processEnd ?: 1
                from to to
            } ?: (0 to 1)
            // Uses the template's update time when it has one, otherwise the message's creation
            // time.
            val startTime =
                template?.updateTime ?: message.createdAt
            // A missing or zero estimate falls back to one second.
            val estimatedTimeCost =
                template?.botPictureComponent?.taskProgressComponent?.estimatedTimeCost?.toLong()
                    ?.takeIf { it != 0L }
                    ?: 1000L
            // Logs the exact values handed to the generating item.
            AiChatLogger2.logInfo(
                sTAG = "AIGenImageCardProtocol",
                sMsg = "uuid=${message.uuid}, from=$from, to=$to, duration=$estimatedTimeCost, beginTime=$startTime"
            )
            // This slot item carries the progress range, start time and duration for this message.
            val genItem = AIGeneratingItem(
                uuid = message.uuid,
                processStart = from,
                processEnd = to,
                createAt = startTime,
                generateDuration = estimatedTimeCost,
                messageWrapper = MessageWrapper(message)
            )


            AIGenImagesItem(
                uuid = message.uuid,
                toastFetcher = ActionsState(LazyFactory2.create {
                    HostActivityHolderFetcher {
                        AlertHost4(
                            HostActivityUtils.getActivity2(
                                it
                            )
                        )
                    }
                }),
                messageWrapper = MessageWrapper(message),
                isSelfSend = true
            ).apply {

                // The slot is attached after construction through apply, so the item already
                // exists when addSlotItem runs.
                addSlotItem(genItem)
            }
        } else {
            val template = TemplateParser.parse(message) as VisualPoetBotCardTemplate?
            val imagesContentSlotItem = ImagesContentSlotItem(
                uuid = message.uuid,
                images = ListUtils16.singletonOrEmpty(template?.botPictureComponent?.pictureStructComponent?.let {
                    // Thumbnail and full image both come from the same picture component. A
                    // missing component passes null on to singletonOrEmpty.
                    MessageImage(
                        thumbnail = it.thumbnail.toImageInfo(),
                        image = it.image.toImageInfo(),
                        localImage = null,
                    )
                }),
                dimensionRuleSet = ImagesContentSlotItem.LOCAL_PREVIEW,
                isSendSelf = MessageHelper2.isSelfSent(message),
                aiChatGenNode = if (MessageHelper2.isSelfSent(message)) null else ActionsState(
                    template?.run {
                        // Runs only for a non-null template. Otherwise the ActionsState wraps
                        // null.
                        taskId.toNewAIChatGenNode(
                            genProgress = botPictureComponent.progress,
                            extMsg = extra
                        ).apply {
                            // Logs the node's toString each time one is built.
                            AiChatLogger2.logWarn(
                                "VisualPoetBotCardTemplate.toNewAIChatGenNode",
                                toString()
                            )
                        }
                    })
            )
            // isSelfSend is fixed at false here, while the slot item above uses the real sender
            // check.
            AIGenImagesItem(
                uuid = message.uuid,
                messageWrapper = MessageWrapper(message),
                toastFetcher = ActionsState(LazyFactory2.create {
                    HostActivityHolderFetcher {
                        AlertHost4(
                            HostActivityUtils.getActivity2(
                                it
                            )
                        )
                    }
                }),
                isSelfSend = false
            ).apply {
                addSlotItem(
                    imagesContentSlotItem
                )
            }
        } as T
    }
}
