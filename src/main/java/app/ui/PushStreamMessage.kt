/*
 * Describes a push-stream tip with priority P1 and a close icon. Its text is chosen once at
 * construction: type "error" uses one string resource, and any other type uses another.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class PushStreamMessage(
    private val type: String
) : LiveTip() {
    private val priority = PriorityType.PRIORITY_TYPE_P1
    private val category = TipCategory.PUSH_STREAM

    private val text = when (type) {
        "error" -> DisplayUtils3.getStringResource(R.string.pa4)
        else -> DisplayUtils3.getStringResource(R.string.p_w)
    }

    override fun getPriorityType() = priority

    override fun getTextContent(): CharSequence {
        return text
    }

    override fun getCategory() = category

    init {
        iconSlot = CloseIconSlotH()
        tipItem = WarningRedSlotD()
        // The type also becomes the tip key.
        key = type
    }
}
