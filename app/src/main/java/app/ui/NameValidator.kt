/*
 * Checks whether a string contains any character from a surrogate-range character class, in two
 * ways: one compiles the pattern through PatternProtector on every call, and the other reuses a
 * lazily built Kotlin Regex.
 */
package app.ui

import com.bytedance.mt.protector.impl.PatternProtector
import kotlin.text.Regex

// 检测文本中是否含有代理字符
object NameValidator {

    @JvmField
    val surrogatePattern = lazy {
        Regex(
            "[\\x{d800}\\x{dc00}-\\x{dbff}\\x{dfff}\\x{d800}-\\x{dfff}]"
        )
    }

    @JvmStatic
    fun containsSurrogate(text: String?): Boolean {
        // Null and empty text return false before any pattern work.
        if (text.isNullOrEmpty()) return false
        return PatternProtector
            .compile("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]")
            .matcher(text)
            .find()
    }

    @JvmStatic
    fun containsSurrogateByRegex(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return surrogatePattern.value.find(text) != null
    }
}
