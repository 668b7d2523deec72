/*
 * Holds the settings that PluralTextFormatter.format reads. These are a number and plural flag
 * with an optional regex for the plural step, an array of syntax/replacement pairs substituted as
 * {syntax}, and one free placeholder string with its value. hashCode and toString treat the
 * placeholders array by its elements.
 */
package app.ui

/**
 * 文本选项
 */
data class I18nTextOptions(
    var number: Int? = null,

    /**
     * 是否"精确"作用数字
     */
    val needExactNumber: Boolean? = null,

    /**
     * 数字会替换待格式化文本的正则字符串
     */
    var customNumberReg: String? = null,

    /**
     * 是否按多义（plural）语法选择文本变体
     */
    var isPlural: Boolean? = null,

    // 其他选项

    var placeholders: Array<TPlaceholders>? = null,
    val placeholder: String? = null,
    val value: Any? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I18nTextOptions) return false

        if (number != other.number) return false
        if (needExactNumber != other.needExactNumber) return false
        if (customNumberReg != other.customNumberReg) return false
        if (isPlural != other.isPlural) return false
        if (placeholders != other.placeholders) return false
        if (placeholder != other.placeholder) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw number (0 when null) and folds in each later field with the
        // multiply-by-31 step; every null field contributes 0.
        var result = number ?: 0
        result = 31 * result + (needExactNumber?.hashCode() ?: 0)
        result = 31 * result + (customNumberReg?.hashCode() ?: 0)
        result = 31 * result + (isPlural?.hashCode() ?: 0)
        // Hashes the array by its elements rather than by identity, so two arrays holding equal
        // pairs give the same value here.
        result = 31 * result + (placeholders?.contentHashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints each placeholder element, and prints the text null when the array is
     * null.
     */
    override fun toString(): String =
        "IGetI18nTextTextOptions(number=$number, needExactNumber=$needExactNumber, customNumberReg=$customNumberReg" +
            ", isPlural=$isPlural, placeholders=${placeholders.contentToString()}" +
            ", placeholder=$placeholder, value=$value)"
}
