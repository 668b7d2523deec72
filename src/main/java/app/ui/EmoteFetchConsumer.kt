/*
 * Builds the emote page rows from an emote detail response and hands them to the view model in one
 * replace reducer. Rows come in a fixed order: a description row, one cell per returned emote with
 * a display state from auditState, an optional add row, and the sample entrance row. The work sits
 * between trace begin and end calls that use one fixed name. auditState reads and writes the view
 * model's handled map, so the same emote can get a different state on a later fetch.
 */
package app.ui

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel

import emotes.model.SubEmoteDetailResult

class EmoteFetchConsumer<T>(val viewModel: SubWaveEmotePageViewModel) : Consumer2<BaseResponse<T>> {
    override fun accept(resp: BaseResponse<T>) {
        val lifecycleName = "SubWaveEmotePageViewModel@2b86.fetchEmotes\$disposable\$1"
        TraceLogger.begin(lifecycleName)
        // 表示されている数
        val emoteList = (resp.data as SubEmoteDetailResult).subWaveCustomEmote?.emoteList
        // A missing custom emote block gives a count of 0.
        val emoteCnt = (resp.data as SubEmoteDetailResult).subWaveCustomEmote?.emoteList?.size ?: 0
        val emoteCntLimit = IntHolder().apply {
            element = (resp.data as SubEmoteDetailResult).emoteConfig.emoteCntLimitSubWaveCustom
        }
        var addBtnShowing = BooleanHolder()
        val list = mutableListOf<EmoteListItem>()
        // 1: 説明
        list.add(SubWaveDescriptionItem(emoteCntLimit.element))
        // 2: 表示されている登録済みステッカー
        emoteList?.forEach { emote ->
            val dsaFlag = auditState(emote)
            list.add(SubWaveEmoteCellData(emote, dsaFlag = dsaFlag))
        }
        // 3: "追加"ボタン(ステッカーが存在しないとき・表示上限に達していないとき表示)
        if (emoteCntLimit.element > (emoteList?.size ?: 0) ||
            emoteCntLimit.element == 0 && emoteList == null) {
            // Reached when the limit exceeds the emote count, for example limit 3 with 2 emotes,
            // or when the limit is 0 and the list is null. The row carries the current count and
            // the limit.
            list.add(SubWaveEmoteListAddItem(emoteList?.size ?: 0, emoteCntLimit.element))
            addBtnShowing.element = true
        }
        // 4. "投稿見本を見る"ボタン
        val redDotState = (resp.data as SubEmoteDetailResult).redDot?.let { it.userEmoteRedDot == 1L } ?: false
        list.add(SubWaveSuggestEntranceItem(redDotState))
        // The reducer gets two separate list instances with the same rows.
        val emotesPageList = mutableListOf<EmoteListItem>().apply { addAll(list) }
        viewModel.setState(
            SubWaveItemsReplaceReducer(emotesPageList, list, emoteCnt, emoteCntLimit, addBtnShowing),
        )
        TraceLogger.end(lifecycleName)
    }

    // 審査情報からスタンプの表示状態を決める
    private fun auditState(item: EmoteModel): Int {
        // An emote with no auditInfo always gets state 0.
        return item.auditInfo?.let {
            val state = item.auditStatus
            if (it.taskType == 0) {
                when (state) {
                    2 -> if (it.violationId != 0L) 1 else 2
                    1 -> if (it.violationId != 0L) 3 else 0
                    3 -> 5
                    else -> 0
                }
            } else {
                // This branch differs from the taskType 0 branch only for status 1 with a non-zero
                // violationId.
                when (state) {
                    2 -> if (it.violationId != 0L) 1 else 2
                    1 -> if (it.violationId != 0L) {
                        // While the id is not marked as handled, this returns 4 and marks it. Once
                        // it is marked, it returns 0.
                        viewModel.handledEmoteMap.value[item.emoteId].let { handled ->
                            if (handled != true) {
                                viewModel.handledEmoteMap.value?.put(item.emoteId, true)
                                4
                            } else {
                                0
                            }
                        }
                    } else {
                        0
                    }
                    3 -> 5
                    else -> 0
                }
            }
        } ?: 0
    }
}
