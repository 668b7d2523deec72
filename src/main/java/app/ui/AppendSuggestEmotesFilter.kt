/*
 * Rebuilds the sub-wave emote page list after suggested emotes are chosen. It drops operator-3
 * emote cells whose IDs are no longer in emoteList and inserts the remaining new emotes in front
 * of the first type-3 item. It then recounts emote cells against the upper limit, pushes the
 * result to the view model, shows a toast and records a tracking event.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class AppendSuggestEmotesFilter(
    private val buildSubWaveState: SubWaveEmotePageState,
    private val emoteList: List<SubWaveEmoteCellData>,
    private val viewModel: SubWaveEmotePageViewModel,
) {
    operator fun invoke() {
        TLTracer.begin("SubWaveEmotePageViewModel@2b86.appendSuggestEmotes\$1\$1\$3\$1")


        val nowEmotesPageList = buildSubWaveState.emotesPageList
        var initReinforcementCount = 0

        // Items that are not operator-3 emote cells always survive; an operator-3 cell stays only
        // if emoteList still holds an emote with the same emoteId.
        val newPageList = nowEmotesPageList.filter {
            if (it is SubWaveEmoteCellData && it.emoteOperator == 3) {
                emoteList.find { innerIt -> innerIt.emote.emoteId == it.emote.emoteId } != null
            } else {
                true
            }
        }.toMutableList()

        var dividerIndex = -1
        // Only type-2 items before the first type-3 item are counted, so the count starts as the
        // number of emote cells ahead of the divider.
        for ((index, emoteContent) in newPageList.withIndex()) {
            if (emoteContent.getType() == 3) {
                dividerIndex = index
                break
            } else if (emoteContent.getType() == 2) {
                initReinforcementCount++
            }
        }
        // Leaves out suggestions already present as operator-3 cells, so an emote is never
        // inserted twice.
        val filterEmoteList = emoteList.filter { suggestEmote ->
            newPageList.find {
                it is SubWaveEmoteCellData
                        && it.emoteOperator == 3
                        && suggestEmote.emote.emoteId == it.emote.emoteId
            } == null
        }
        // new emotes are inserted in front of the divider
        var initEmotesCount = dividerIndex
        for (emote in filterEmoteList) {
            // Each insert pushes the divider one place right, and the post-increment keeps the new
            // emotes in emoteList order; example: divider at 4 with 3 emote cells before it and
            // two new emotes gives inserts at 4 and 5 and a count of 5.
            ListProtector.add(newPageList, initEmotesCount++, emote)
            initReinforcementCount++
        }

        val emoteLimitPair = buildSubWaveState.limitPair
        val maxLimit = emoteLimitPair.second
        var addButtonExist = buildSubWaveState.hasAddBtn
        // Once the count reaches limitPair.second, the last list item is dropped and the add
        // button is flagged absent; with a limit of 5, the example above triggers this.
        if (initReinforcementCount >= maxLimit && newPageList.size >= 1) {
            ListProtector.remove(newPageList, newPageList.size - 1)
            addButtonExist = false
        }

        // State is set before the toast and the tracking call, so both come after the list update.
        viewModel.setState {
            SubWaveStateUpdate(
                initReinforcementCount,
                maxLimit,
                addButtonExist,
                newPageList,
            )
        }
        ToastUtils.show(
            R.string.nri
        )
        viewModel.trackRewardSuccess(sendReason = "add")

        TLTracer.end("SubWaveEmotePageViewModel@2b86.appendSuggestEmotes\$1\$1\$3\$1")
    }
}
