/*
 * Tracks in an Int which named events have happened, with each entry's mask giving that event's
 * bit, and keeps ordered lists of exposure and play event keys. recomputeAfterInvalidate clears
 * the bit of the given event and the bits of events after it.
 */
package app.ui

class ExposureBitSet(
    val entries: MutableMap<String, ExposureEntry>,
    val tag: String
) {

    var bits: Int = 0

    // 所有事件位的并集
    val allBits by lazy { entries.values.fold(0) { acc, entry -> acc or entry.mask } }

    // 暴露/播放事件的序列（按记录顺序）
    val exposeEvents = mutableListOf<String>()
    val playEvents = mutableListOf<String>()

    // 当前位的二进制表示
    fun bitsString(): String = bits.toString(2)

    // 记录事件名称
    fun recordEvent(eventName: String, expose: Boolean, play: Boolean) {
        if (expose) exposeEvents.add(EventKeys.key(eventName))
        if (play) playEvents.add(EventKeys.key(eventName))
    }

    // 仅保留该事件之前各事件的位
    fun recomputeAfterInvalidate(event: String) {
        if (ExposureExperiment.config.value.mode == 1) {
            val entry = entries[event]
            if (entry != null) {
                // Subtracting 1 from a one-bit mask gives all lower bits: mask 0b1000 with bits
                // 0b1101 leaves 0b0101. An unknown event leaves bits unchanged.
                bits = (entry.mask - 1) and bits
            }
            return
        }
        // Otherwise bits are rebuilt from the entries that come before the event in map iteration
        // order, so earlier bits are set even if they were clear. An unknown event sets the union
        // of all masks.
        var next = 0
        for ((k, v) in entries) {
            if (k == event) break
            next = next or v.mask
        }
        bits = next
    }

    companion object {
        @JvmStatic
        fun initDebug(tag: String) {
            if (!AppSettings.getInstance().isDebug) return
        }
    }
}
