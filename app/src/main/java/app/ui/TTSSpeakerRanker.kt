/*
 * Fills the caller's list so that slot i holds copies of the beans in beanGroups[i] whose speaker
 * ID appears in allowedBeans, with no speaker ID repeated in a slot. Each group's contents are
 * logged before this happens.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean

class TTSSpeakerRanker(
    private val allowedBeans: List<ReadTextEffectBean>,
    private val beanGroups: List<List<ReadTextEffectBean>>,
) : SpeakerBeanProvider() {

    override fun isVoiceCloneEnabled(): Boolean = true

    override fun addSpeakerBean(list: MutableList<List<ReadTextEffectBean>>) {
        // On a size mismatch every existing slot is discarded and replaced with an empty
        // ArrayList. When sizes match, the existing slots are kept and appended to, so they must
        // be mutable for the later cast.
        if (list.size != beanGroups.size) {
            list.clear()
            for (group in beanGroups) {
                list.add(ArrayList())
            }
        }

        for (group in beanGroups) {
            ToolsLog.log(
                "TTS_RANK",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("before rank: ").append(group)
                ),
            )
        }

        var index = 0
        for (group in beanGroups) {
            // currentIndex pairs group i with list slot i.
            val currentIndex = index++

            for (bean in group) {
                // Example: allowed IDs {A} and group [A, B, A] with an empty slot give a slot
                // holding one copy of A. B is not allowed, and the second A is already present.
                if (containsSpeaker(bean.mSpeaker.speakreID, allowedBeans) &&
                    !containsSpeaker(
                        bean.mSpeaker.speakreID,
                        ListProtector.get(list, currentIndex) as List<ReadTextEffectBean>,
                    )
                ) {
                    val targetList = ListProtector.get(list, currentIndex)
                    // A fresh bean carrying the same effect, speaker and category is added, so the
                    // beans in beanGroups are never inserted themselves.
                    val newBean = ReadTextEffectBean(bean.effect, bean.mSpeaker)
                    newBean.category = bean.category
                    (targetList as MutableList<ReadTextEffectBean>).add(newBean)
                }
            }
        }
    }

    companion object {
        /**
         * Linear scan that stops at the first matching ID and returns false for an empty list.
         */
        fun containsSpeaker(speakerId: String, beans: List<ReadTextEffectBean>): Boolean {
            for (bean in beans) {
                if (bean.mSpeaker.speakreID == speakerId) {
                    return true
                }
            }
            return false
        }
    }
}
