/*
 * Reorders each voice tab in place. Voices released within the configured window move to a random
 * slot among the first eight positions, and TTSEventReporter caches that slot per category and
 * effect so later runs reuse it. Each tab is copied, each new voice is taken out of the copy and
 * inserted again at its slot, and the copy then replaces the tab's contents. When the
 * recently-used logic is on and the tab holds the given speaker, new voices are pushed past slot 0
 * where the list allows.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean

/**
 *
 * 新声音（发布时间在配置时长内）随机插入到各分组前部，随机位置会被缓存复用
 */

class NewVoiceStrategy(
    val speakerId: String,
    val eventReporter: TTSEventReporter,
) : SpeakerBeanProvider() {
    override fun isVoiceCloneEnabled(): Boolean {
        if (TTSRankConfigs.getRankConfig().useNewVoiceLogic) {
            return true
        }
        return false
    }

    override fun process(tabList: List<MutableList<ReadTextEffectBean>>) {
        ToolsLog.log(
            TTSEffectCategory,
            "TTS_RANK",
            "------------TTSNewVoiceStrategy start-----------------"
        )

        tabList.forEach { list ->
            ToolsLog.log(
                TTSEffectCategory,
                "TTS_RANK",
                "tab name: ${list.elementOrNull()?.category?.name}"
            )


            val needAdd = ArrayList(list)

            val recentlyUsedBeanList = ArrayList<ReadTextEffectBean>()
            // any() stops at the first bean of the speaker, so containRecently only tells whether
            // the tab holds that speaker.
            val containRecently = list.any {
                if (it.mSpeaker.speakreID == speakerId) {
                    recentlyUsedBeanList.add(it)
                    true
                } else {
                    false
                }
            }
            ToolsLog.log(
                TTSEffectCategory,
                "TTS_RANK",
                "before:$needAdd containRecently:$containRecently"
            )

            list.forEach {

                // Uses the speaker release date when LongValueChecker accepts it; otherwise uses
                // the effect ptime divided by 1000, matching the currentTimeMillis / 1000 scale.
                // For example, now 1,000,000, anchor 999,000 and a window of 2,000 give 1,000 ≤
                // 2,000, so the voice counts as new.
                val anchorTime = if (it.mSpeaker.ttsAnchorReleaseDate?.let {
                        LongValueChecker.isValid(it)
                    } == true) {
                    it.mSpeaker.ttsAnchorReleaseDate
                } else {
                    it.effect.ptime / 1000L
                }

                val isNewVoice =
                    System.currentTimeMillis() / 1000L - anchorTime <= TTSRankConfigs.getRankConfig().useNewVoiceLogicTime
                // Old voices keep their position. So does the given speaker when the recently-used
                // logic is on.
                if ((it.mSpeaker.speakreID == speakerId && TTSRankConfigs.getRankConfig().useRecentlyLogic) || !isNewVoice) {
                    return@forEach
                }
                needAdd.remove(it)


                // A value of -1 means there is no cached slot for this category name and effect
                // id.
                var randomIndex =
                    eventReporter.getRandomIndex(it.category.name, it.effect.effectId)

                /**
                 * 如果缓存中没有就随机下
                 */
                if (randomIndex == -1) {
                    ToolsLog.log(
                        TTSEffectCategory,
                        "TTS_RANK",
                        "bean:${it.effect.name} no randomIndex cache"
                    )

                    // The bound is the last index of the copy, capped at 7 and never below 0. A
                    // copy of 5 gives 4, a copy of 20 gives 7, and a copy of 0 gives 0.
                    var maxIndex = if (needAdd.size - 1 < 7) {
                        if (needAdd.size > 0) needAdd.size - 1 else 0
                    } else {
                        7
                    }

                    ToolsLog.log(TTSEffectCategory, "TTS_RANK", "maxIndex:$maxIndex")

                    // With the speaker in the tab, slot 0 is avoided when the range allows it.
                    // maxIndex 4 draws from 1..4, while a maxIndex of 1 or 0 is used as is.
                    randomIndex = if (TTSRankConfigs.getRankConfig().useRecentlyLogic && containRecently) {
                        if (maxIndex>1){
                            (1..maxIndex).random()
                        }else{
                            maxIndex
                        }
                    } else {
                        if (maxIndex <= 0) {
                            0
                        } else {
                            (0..maxIndex).random()
                        }
                    }
                    // The slot is saved before insertion, so the next run reuses it instead of
                    // drawing again.
                    eventReporter.saveRandomIndex(randomIndex, it.category.name, it.effect.effectId)
                    ToolsLog.log(
                        TTSEffectCategory,
                        "TTS_RANK",
                        "bean:${it.effect.name} randomIndex:$randomIndex"
                    )
                    ListProtector.add(needAdd, randomIndex, it)

                } else {
                    // When the speaker is in the tab, a cached slot moves one place back and is
                    // clamped to the tab's last index. Cached 3 in a tab of 10 gives 4; cached 9
                    // stays 9.
                    if (TTSRankConfigs.getRankConfig().useRecentlyLogic && containRecently) {
                        randomIndex += 1
                        if (randomIndex > list.size - 1) {
                            randomIndex = list.size - 1
                        }
                    }
                    ToolsLog.log(
                        TTSEffectCategory,
                        "TTS_RANK",
                        "bean:${it.effect.name} randomIndex:$randomIndex containRecently:$containRecently"
                    )
                    ListProtector.add(needAdd, randomIndex, it)
                }


            }
            // The contents are replaced in place, so the caller's lists hold the new order.
            list.clear()
            list.addAll(needAdd)
            ToolsLog.log(TTSEffectCategory, "TTS_RANK", "after:${list}")
        }

        ToolsLog.log(
            TTSEffectCategory,
            "TTS_RANK",
            "------------TTSNewVoiceStrategy end-----------------}"
        )
    }
}
