/*
 * Moves the first bean of the given speaker in each tab to the front of that tab.
 * isVoiceCloneEnabled() is true only when both the rank config's recently-used flag and the
 * constructor flag are set.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean

/**
 *
 * 最近使用 主播置顶逻辑
 */
class RecentSpeakerStrategy(
    val speakerId: String,
    val recentlyEnabled: Boolean,
) : SpeakerBeanProvider() {
    override fun isVoiceCloneEnabled(): Boolean {
        if (TTSRankConfigs.getRankConfig().useRecentlyLogic && recentlyEnabled) {
            return true
        }
        return false
    }

    override fun process(tabList: List<MutableList<ReadTextEffectBean>>) {

        for (list in tabList) {
            for (readTextEffectBean in list) {
                if (readTextEffectBean.mSpeaker.speakreID == speakerId) {
                    if (list.contains(readTextEffectBean)) {
                        // The loop breaks right after changing the list, so its iterator is never
                        // advanced over a modified list.
                        list.remove(readTextEffectBean)
                    }
                    ListProtector.add(list, 0, readTextEffectBean)
                    break
                }
            }

        }

    }
}
