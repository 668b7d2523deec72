/*
 * Removes one emote cell from the emote page state and sends the new list to the view model as a
 * reducer. It copies the current list, drops the item, may add an add-button row once the count
 * falls below the limit, and then compares the result with the original list to decide whether
 * items shifted. The delete event is tracked whether or not the item was found.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector

class EmoteDeleteAction(val item: SubWaveEmoteCellData, val viewModel: SubWaveEmotePageViewModel) :
    Function1<SubWaveEmotePageState, Unit> {
    override fun invoke(s: SubWaveEmotePageState) {
        if (s.emotesPageList.contains(item)) {
            val removedList = mutableListOf<EmoteListItem>().apply { addAll(s.emotesPageList) }
            var (emoteCnt, emoteLimit) = s.counts
            removedList.remove(item)
            var addBtnState = BooleanHolder().apply { element = s.hasAddBtn }
            // The add row is added only when none is showing. Example: count 5, limit 5, no
            // button: 5 - 1 = 4 < 5, so a row built with count 4 and limit 5 is appended.
            if (!addBtnState.element && emoteCnt - 1 < emoteLimit) {
                addBtnState.element = true
                removedList.add(SubWaveEmoteListAddItem(emoteCnt - 1, emoteLimit))
            }
            val listShiftFlag = BooleanHolder()
            // A size difference alone marks a shift. Otherwise the flag is set by any index where
            // both lists hold cells and the emote id differs, or where the same emote has a
            // different dsaFlag.
            listShiftFlag.element = s.emotesPageListOriginal.size != removedList.size ||
                s.emotesPageListOriginal.foldIndexed(false) {
                    index, changeFlag, item ->
                    if (item !is SubWaveEmoteCellData ||
                        index >= removedList.size || ListProtector.get(removedList, index) !is SubWaveEmoteCellData) {
                        changeFlag
                    } else {
                        val modifiedItem = ListProtector.get(removedList, index) as SubWaveEmoteCellData
                        // 同じスタンプで状態が変わったかの判定
                        val changeButtonFlag = (modifiedItem.emote.emoteId == item.emote.emoteId &&
                            item.dsaFlag != modifiedItem.dsaFlag)
                        changeFlag || (modifiedItem.emote.emoteId != item.emote.emoteId || changeButtonFlag)
                    }
                }
            viewModel.setState(
                SubWaveShiftItemsReducer(emoteCnt, emoteLimit, listShiftFlag, addBtnState, removedList),
            )
        }
        viewModel.trackRewardSuccess("delete")
    }
}
