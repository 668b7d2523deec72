/*
 * Handles taps on the two option bars of a PollStickerView and casts a vote for the tapped side.
 * The tapped bar's id picks the option: the first branch serves the first option, the second
 * branch serves the second. A tap only counts when the view's pollStickerClickListener allows
 * interaction for the current struct. Each counted tap writes the selected option id and the
 * status back into the view, and uses the view's own helpers to fill in the percent labels,
 * restyle both bars and animate them.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class PollOptionClickListener(
    @JvmField val pollView: PollStickerView,
) : ClickListener {

    override fun onItemClick(id: Int) {
        when (id) {
            // R.id.qrm is the id of pbQuestion1 in PollStickerView, so this branch is the vote for
            // option 0. A null click listener counts the same as a refusal, so nothing changes.
            R.id.qrm -> {
                if (pollView.pollStickerClickListener?.canInteract(pollView.struct) == true) {
                    pollView.apply {
                        // If the first option is not present, 0 is stored as the selected id.
                        selectedOptionId =
                            struct.pollStruct?.options?.let { ListProtector.get(it, 0) }?.optionId ?: 0L
                        // With vote counts 2 and 1 this is 66.67, so the labels read "67%" and
                        // "33%". The bars get the truncated 66 and 100 - 66 = 34, which keeps the
                        // two bars summing to 100.
                        val percent = getPollPercent(0)
                        tvQuestion1Percent.text = "%.0f%%".format(percent)
                        tvQuestion2Percent.text = "%.0f%%".format(100 - percent)
                        styleProgressLeft(pbQuestion1)
                        animatePercent(
                            pbQuestion1,
                            tvQuestion1,
                            tvQuestion1Percent,
                            value = percent.toInt(),
                            isVotedLeft = true
                        )
                        styleProgressRight(pbQuestion2)
                        animatePercent(
                            pbQuestion2,
                            tvQuestion2,
                            tvQuestion2Percent,
                            value = 100 - percent.toInt(),
                            isVotedLeft = false
                        )
                        // Status 1 means "first option voted", the same value pollStatus gives
                        // when the stored choice matches option 0.
                        status = 1
                    }
                }
            }
            R.id.qrn -> {
                // Mirror of the first branch with the positions swapped. It is gated by
                // canInteract as well.
                if (pollView.pollStickerClickListener?.canInteract(pollView.struct) == true) {
                    pollView.apply {
                        selectedOptionId =
                            struct.pollStruct?.options?.let { ListProtector.get(it, 1) }?.optionId ?: 0L
                        // The result is the second option's share, so this bar fills with that
                        // share and the first bar fills with the remainder.
                        val percent = getPollPercent(1)
                        tvQuestion2Percent.text = "%.0f%%".format(percent)
                        tvQuestion1Percent.text = "%.0f%%".format(100 - percent)
                        styleProgressLeft(pbQuestion2)
                        animatePercent(
                            pbQuestion2,
                            tvQuestion2,
                            tvQuestion2Percent,
                            value = percent.toInt(),
                            isVotedLeft = true
                        )
                        styleProgressRight(pbQuestion1)
                        animatePercent(
                            pbQuestion1,
                            tvQuestion1,
                            tvQuestion1Percent,
                            value = 100 - percent.toInt(),
                            isVotedLeft = false
                        )
                        status = 2
                    }
                }
            }
        }
    }

}
