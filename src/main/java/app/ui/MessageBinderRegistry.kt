/*
 * Builds the layout data for each chat row from a set of per-slot binders. The constructor picks
 * binders by slot kind, looks each cell type up in the assembler and keeps only those found. It
 * then calls prepare on each binder with the non-sync messages so their shared state is ready.
 * create computes padding and gestures from the row's neighbours, then asks every binder for its
 * slot content for that row.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler

class MessageBinderRegistry(
    slot: Slot,
    val assembler: SkeletonLayoutAssembler,
    nonSyncMessages: List<ChatMessage4>
) : ChatNoticeBuilder {

    /**
     * Keyed by cell type. Types for which findCellAssem returns null are left out, so the map can
     * be smaller than the requested list. An empty slot factory gives no binders at all.
     */
    val binders: Map<Countable, ReusedSkeletonAssembler<*, *>> = when(slot) {
        DefaultSlotFactory -> buildMap {
            val cIds = ItemTypeSets.primaryTypes

            cIds.forEach { countable ->
                assembler.findCellAssem(countable)?.also { operator ->
                    put(countable, operator)
                }
            }
        }
        // Multiple slots are not supported.
        is MultipleSlots -> throw NullPointerException()
        is SingleSlot -> {
            val cIds = listOf(slot.id)
            buildMap {
                cIds.forEach { countable ->
                    assembler.findCellAssem(countable)?.also { operator ->
                        put(countable, operator)
                    }
                }
            }
        }
        is EmptySlotFactory -> mapOf()
    }

    /**
     * Runs after binders is built, because property initializers and init blocks run in
     * declaration order. Each binder must be prepared here before create calls buildSkeleton.
     */
    init {
        binders.forEach {
            it.value.prepare(nonSyncMessages)
        }
    }

    override fun create(
        index: Int,
        message: ChatMessage4,
        unSendedMessages: List<ChatMessage4>
    ): SkeletonLayoutData {
        val chatMessageWrapper = ChatMessageWrapper(message)

        val powerCellData: SkeletonPowerCellData2 = run {
            val paddingMode = PaddingMode.NO_PADDING

            // Neighbours come from unSendedMessages by index. getOrNull returns null past either
            // end, so the first row has no previous message and the last row has no next one.
            val nextMessage: ChatMessage4? = unSendedMessages.getOrNull(index + 1)
            val previousMessage: ChatMessage4? = unSendedMessages.getOrNull(index - 1)

            val isHiddenMessage: Boolean = MessageHelper2.isHiddenMessage(message)

            val isGroupStart: Boolean = MessageGroupingUtils.isGroupStart(message, previousMessage)

            val hasPropsListMessage = !message.propertyItemListMap.isNullOrEmpty()

            // Null when there is no previous message; the calculation below then treats it as
            // false.
            val paddingBelow: Boolean? = previousMessage?.let {
                MessageHelper2.isHiddenMessage(previousMessage)
            }

            val paddingAbove =
                if (previousMessage != null) message.sender == previousMessage.sender
                else false

            val paddingTopStickerLine = previousMessage?.run {
                referenceInfo != null || MessageHelper2.hasReferenceVideo(previousMessage)
            }

            // Example for index 0: there is no previous message, so paddingTop, paddingAbove and
            // paddingTopStickerLine are all false, and firstInList is true.
            val paddingData = PaddingCalculator2.calculate(
                isHideStatusBar = isHiddenMessage,
                isShowClientEnv = isGroupStart,
                showPropsList = hasPropsListMessage,
                paddingTop = paddingBelow ?: false,
                paddingAbove = paddingAbove,
                paddingTopStickerLine = paddingTopStickerLine ?: false,
                firstInList = index == 0
            )
            val gesture = GestureConfig2(true, true, true, true)

            SkeletonPowerCellData2(
                paddingMode = paddingMode,
                paddingData = paddingData,
                gesture = gesture
            )
        }

        // LinkedHashMap keeps the binders' iteration order in the slot map and is presized for
        // binders.size entries. Each binder answers from the state left by its last prepare.
        val slotData = binders.mapValuesTo(LinkedHashMap(capacityFor(binders.size))) {
            it.value.buildSkeleton(index, message, unSendedMessages)
        }

        return SkeletonLayoutData(
            chatMessageWrapper = chatMessageWrapper,
            powerCellData = powerCellData,
            slotMap = slotData
        )
    }
}
