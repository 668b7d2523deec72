/*
 * Builds one speaker group from beans that keeps only the first bean seen for each speaker ID and
 * tags every kept bean with a TTSCategory whose label is the localized R.string.d75 and whose last
 * field is "all". The group is added only when the caller's list is empty.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editor.sticker.read.TTSCategory
import com.ss.android.ugc.tiktok.lite.R

class TTSSpeakerDeduplicator(
    private val context: Context,
    private val beans: List<ReadTextEffectBean>,
) : SpeakerBeanProvider() {

    override fun isVoiceCloneEnabled(): Boolean = true

    override fun addSpeakerBean(list: MutableList<List<ReadTextEffectBean>>) {
        // Only an empty list is filled, so groups the caller already has stay untouched and a
        // repeated call adds nothing.
        if (!list.isEmpty()) {
            return
        }

        val mutableList = ArrayList<ReadTextEffectBean>()
        mutableList.addAll(beans)

        val mergedList = ArrayList<ReadTextEffectBean>()

        // First occurrence wins: speaker IDs A, B, A give [A, B]. Each bean scans mergedList, so
        // the cost grows quadratically.
        outer@ for (bean in mutableList) {
            val speakerId = bean.mSpeaker.speakreID
            for (existing in mergedList) {
                if (existing.mSpeaker.speakreID == speakerId) {
                    continue@outer
                }
            }
            // The category is written onto the caller's bean object itself.
            bean.category = TTSCategory(
                "",
                context.getString(R.string.d75),
                "all",
            )
            mergedList.add(bean)
        }

        list.add(mergedList)
    }
}
