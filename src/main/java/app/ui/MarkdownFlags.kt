package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@Repo("tako_enable_text_animate")
object MarkdownFlags {
    private val flags by lazy(AFwS196S0000000_19.`get$arr$`(746))

    fun hasDowngradeBit(): Boolean {
        return getFlagsValue() and 0b100 != 0
    }

    /**  文本动画的开启状态 */
    fun isTextAnimateEnabled(): Boolean {
        // 流式配置开启且其降级标志位置位时，不生效
        if (TextStreamingConfig.enabled.value as Boolean &&
            (TextStreamingConfig.flags.value as Number).toInt() and 0b100 != 0
        ) {
            LogHelper.print(
                LogHelper.newBuilder().append("enable animator Streaming downgrade：")
                    .append(getFlagsValue() and 0b1 != 0)
            )
            return false
        }
        return getFlagsValue() and 0b1 != 0 // 0b1: enable text animate 标志位
    }

    fun getFlagsValue(): Int {
        return (flags as Number).toInt()
    }
}
