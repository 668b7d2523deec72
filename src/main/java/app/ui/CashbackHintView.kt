/*
 * Builds cashback hint text from the incentive setting's percent and maximum, styling the first
 * bracketed part and stripping its brackets.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.widget.LinearLayout
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting

class CashbackHintView(
    val container: LinearLayout,
    val tracker: VoucherRechargeTracker,
) {
    val listener: CashbackHintListener = CashbackHintListener(this, 2)
    var cashbackText: String? = null

    companion object {

        @JvmStatic
        fun formatCashbackText(suffix: Int): SpannableStringBuilder {
            val setting = LiveEmailIncentiveSetting
            val raw = DisplayUtils3.getStringFormatted(suffix, setting.getValue().cashbackPercent.toString(), setting.getValue().cashbackMaxUsd.toString())
            val output = SpannableStringBuilder(raw)
            // Non-greedy, so only the first bracket pair is handled; without a match the text is
            // returned unstyled.
            val match = Regex("\\[.*?\\]").find(output)
            if (match != null) {
                val start = match.range.first
                val end = match.range.last
                try {
                    val span = FontAttrSpan(13, true)
                    // A failed span must not keep the brackets from being stripped.
                    try {
                        output.setSpan(span, start, end, 33)
                    } catch (e: Throwable) {
                    }
                    // For "Get [5%] back", start is 4 and end 7: the span covers "[5%", deleting
                    // index 4 moves "]" to 6, which end - 1 removes, leaving "Get 5% back" styled
                    // on "5%".
                    output.delete(start, start + 1)
                    output.delete(end - 1, end)
                } catch (e: Exception) {
                }
            }
            return output
        }

    }
}
