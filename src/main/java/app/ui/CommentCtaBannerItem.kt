package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource

// 定义类的可见性修饰符、名称和主构造函数部分。
class CommentCtaBannerItem(
    // 主构造函数的参数声明，逗号分隔，每个参数对应一个属性。
    val comment: Comment,
    val contextSource: CommentContextSource?,
    val isMarginBottom: Boolean,
    val style: CommentStyle = CommentStyle.DEFAULT
// 类声明中实现了 DiffItem 接口，表示该类需要实现该接口中的方法。
) : DiffItem {

    // 重写接口中的方法，用于比较两个item是否相同。
    override fun areItemTheSame(other: DiffItem): Boolean {
        // 比较当前item和另一个item是否相同。
        return other == this
    }
    // 重写接口中的方法，用于比较两个item的内容是否相同。
    override fun areContentsTheSame(other: DiffItem): Boolean {
        // 比较当前item和另一个item的内容是否相同。
        return other == this
    }
    // 重写接口中的方法，用于获取两个item之间的变化内容。
    override fun getChangePayload(other: DiffItem): Any? {
        // 不提供变化内容，返回null。
        return null
    }


    // 定义类的 equals 方法，用于比较两个对象是否相等。
    override fun equals(other: Any?): Boolean {
        // 如果当前对象和传入对象是同一个对象，直接返回 true。
        if (this === other) return true
        // 如果传入对象不是 CommentCtaBannerItem 类型，则返回 false。
        if (other !is CommentCtaBannerItem) return false

        // 检查 comment 是否相等，对比方式为调用其 equals 方法。
        // 如果不相等，则返回 false。
        if (this.comment != other.comment) return false
        // 检查 contextSource 是否相等。
        // 如果不相等，则返回 false。
        if (this.contextSource != other.contextSource) return false
        // 检查 isMarginBottom 是否相等。
        // 如果不相等，则返回 false。
        if (this.isMarginBottom != other.isMarginBottom) return false
        // 检查 style 是否相等。
        // 如果不相等，则返回 false。
        if (this.style != other.style) return false

        // 如果通过上述所有检查，则返回 true，表示两个对象相等。
        return true
    }


    // 重写父类方法，计算当前对象的哈希码。
    override fun hashCode(): Int {
        // 初始化结果为 comment 的哈希码。
        var result = comment.hashCode()
        // 结果乘以 31 后加上 contextSource 的哈希码或 0（如果为空）。
        result = result * 31 + (contextSource?.hashCode() ?: 0)
        // 结果乘以 31 后加上 isMarginBottom 的哈希码。
        result = result * 31 + isMarginBottom.hashCode()
        // 结果乘以 31 后加上 style 的哈希码。
        result = result * 31 + style.hashCode()
        // 返回最终计算得到的哈希码。
        return result
    }


    // 重写 Object 类的 toString 方法，返回当前对象的可读字符串表示。
    override fun toString(): String {
        // 使用 StringBuilder 构建字符串。
        return StringBuilder().apply {
            // 添加类名和括号表示这是一个字符串的开始。
            append("CommentTranslationCTABannerItem(")
            // 添加 comment 属性的字符串表示。
            append("comment=$comment")
            // 添加逗号分隔下一个属性。
            append(", ")
            // 添加 contextSource 属性的字符串表示。
            append("contextSource=$contextSource")
            // 添加逗号分隔下一个属性。
            append(", ")
            // 添加 isMarginBottom 属性的字符串表示。
            append("isMarginBottom=$isMarginBottom")
            // 添加逗号分隔下一个属性。
            append(", ")
            // 添加 style 属性的字符串表示。
            append("style=$style")
            // 添加类名结束的括号。
            append(")")
            // 将 StringBuilder 转换为 String 并返回。
        }.toString()
    }
}
