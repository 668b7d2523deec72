/*
 * Formats localized text in three passes. An optional ICU-style plural step picks the branch
 * matching a number, then {syntax} pairs are substituted. Last, one free placeholder is replaced
 * by a value or, for an array, spliced between the text's segments. compactNumber shortens large
 * numbers for both the plural number and an Int value, and findPluralSection extracts the branch
 * by tracking brace depth with a stack, falling back to the other branch.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

object PluralTextFormatter {
    /**
     * 格式化输入字符串
     * @param text 输入字符串
     * @param options 格式化选项
     * @param fallback 当输入为空时展示的字符串
     * @returns 经过替换后的字符串
     */
    @JvmStatic
    fun format(
        text: String,
        options: I18nTextOptions,
        fallback: String,
    ): String {
        var text = text
        if (text.isEmpty()) {
            return fallback
        }

        /// 处理 plural
        val number = options.number
        // The plural path runs only when flagged, given a number, and the whole text, after an
        // optional &rlm; prefix, is a {num, plural, ...} block.
        if (options.isPlural == true && number != null && text.isNotEmpty() && text.removePrefix("&rlm;").matches(pluralPattern)) {
            // A caller-supplied regex wins; by default {number}, {num} and {s_num} are replaced,
            // e.g. number 3 turns {num} into 3.
            val reg = options.customNumberReg?.let { Regex(it) }
                ?: Regex("\\{(number|num|s_num)\\}")
            // The {num, plural header is not touched, because a comma rather than a closing brace
            // follows num there.
            val replaced = text.replace(reg) { m ->
                compactNumber(number).toString()
            }
            // Categories depend on the value alone: 0 zero, 1 one, 2 two, 3, 4 and negatives few,
            // 5 and above many; e.g. 7 gives MANY.
            val pluralCategory = when (number) {
                0 -> PluralCategory.ZERO
                1 -> PluralCategory.ONE
                2 -> PluralCategory.TWO
                else -> if (number > 4) PluralCategory.MANY else PluralCategory.FEW
            }
            // 先提取对应的多义文本
            var pluralSection = findPluralSection(replaced, pluralCategory)
            // 原文以 &rlm; 开头时，将其保留在提取结果的头部
            if (pluralSection.isNotEmpty() && text.startsWith("&rlm;")) {
                pluralSection = "&rlm;$pluralSection"
            }
            // 只有提取到内容时才更新结果
            if (pluralSection.isNotEmpty()) {
                // If neither the category nor other is found, the text stays as it was, plural
                // header included.
                text = pluralSection
            }
        }

        // 应用语法替换，支持变量替换
        options.placeholders?.let {
            for ((syntax, replacement) in it) {
                // Each pair replaces every literal {syntax}; pairs apply in array order, so text
                // put in by one pair can be replaced by a later one.
                text = text.replace("{$syntax}", replacement)
            }
        }

        // 应用动态替换项替换
        if (options.placeholder != null) {
            var value = options.value
            // Int values are compacted first, so numbers below 10,000 stay as they are and larger
            // ones get a K, M or B suffix.
            value = when (value) {
                is Int -> compactNumber(value).toString()
                else -> value
            }
            if (value is Array<*>) {
                // For an array value, text a#b#c with placeholder # and values [1, 2] splits into
                // a, b, c and becomes a1b2c, with segment i followed by value i.
                val textSegments = text.split(options.placeholder) as List<String>
                val result = run {
                    var output = ""
                    for (i in 0..<(textSegments.size - 1)) {
                        val segment = ListProtector.get(textSegments, i) + value[i].toString()
                        output += segment
                    }
                    output += ListProtector.get(textSegments, textSegments.size - 1)

                    output
                }
                // Array results return here directly instead of reaching the final return.
                return result
            } else {
                // Any other value, including null, replaces every occurrence of the placeholder
                // with its string form.
                text = text.replace(options.placeholder, value.toString())
            }
        }

        return text
    }

    /**
     * 将数字格式化成带有 k/M/B 单位的形式
     * @param num 需要被格式化的数字
     * @returns 输出的数字
     */
    @JvmStatic
    fun compactNumber(num: Int): Any =
        when {
            // Tiers are checked from the largest down; each divides by a tenth of its unit,
            // rounds, then divides by 10 to keep one decimal. Values below 10,000, negatives
            // included, return the Int unchanged.
            num >= 1_000_000_000 -> "${DimensionUtils.round(num / 100_000_000.0) / 10.0}B"
            num >= 1_000_000 -> "${DimensionUtils.round(num / 100_000.0) / 10.0}M"
            num >= 10_000 -> "${DimensionUtils.round(num / 100.0) / 10.0}K"
            else -> num
        }

    /**
     * 从 ICU 语法中提取对应的语法段
     *
     * 处理途径：
     * 1. 在源文本中找到对应类型语法的位置；
     * 2. 从源文本对应类型的位置开始，查找多义结尾的括号；
     *     - 在查找过程中，如遇嵌套的大括号，需要进行堆栈操作
     *  ```
     *  {num_list, plural, other {{category, select, other {sport_fan}}}}
     *  ```
     * 3. 返回对应多义语法的文本。
     *
     * @param text 输入的 ICU 语法字符串
     * @param pluralSection 预设多义语法类型，找不到时回退到 "other"
     * @returns 提取到的多义语法文本
     */
    @JvmStatic
    fun findPluralSection(text: String, pluralSection: PluralCategory): String {
        /** 查找子串的起始位置 */
        val startIndex = text.indexOf(pluralSection.name.lowercase(), ignoreCase = false)

        /** 如果没有对应子串，则默认去查找 other 多义语法 */
        if (startIndex == -1) {
            // Ends the fallback: when even other is missing, the result is an empty string.
            if (pluralSection == PluralCategory.OTHER) {
                return ""
            }
            return findPluralSection(text, PluralCategory.OTHER)
        }

        /** 从子串开始截取，这部分同样还包含多义类型的大括号字符，即{num_list, plural, other{{category, select, other{sport_fan} }}} */
        val rest = text.substring(startIndex)

        /** 获取多义类型后第一个 "{" 符号的位置 */
        val firstBraceIndex = rest.indexOf('{') + 1

        // 堆栈存储
        val ret = "{" // 第一个左大括号已被跳过，先将其压入栈
        // The search starts at the first occurrence of the lowercase category name anywhere in the
        // text, and the stack starts at depth 1 for that branch's opening brace.
        val bracketStack = mutableListOf<Char>(ret[0]) // 第一个大括号压入栈

        var lastIndex = -1
        // 遍历段后续部分，尝试找到对应的嵌套的双层大括号
        for (index in firstBraceIndex until rest.length) {
            val char = rest[index]

            // For other {{category, select, other {sport_fan}}}}, the next two { raise the depth
            // to 3, two } bring it back to 1, and the following } ends the branch, giving
            // {category, select, other {sport_fan}}.
            when (char) {
                '}' -> {
                    // 只有当堆栈深度为1时，我们才处理右花括号
                    // depth大于1表示我们在处理嵌套的内部内容，样式为select这种，外层都会有"{}"，所以不使用，尝试寻找嵌套的select语法
                    if (bracketStack.size == 1) {
                        lastIndex = index
                        break
                    }
                    // 否则，我们回到上一层，处理完当前的内部部分
                    ListProtector.remove(bracketStack, bracketStack.size - 1)
                }

                '{' -> {
                    // 遇到新的左花括号，增加深度
                    bracketStack.add(char)
                }
            }
        }

        // A branch with no closing brace at depth 1 yields an empty string.
        return if (lastIndex != -1) rest.substring(firstBraceIndex, lastIndex)
        else ""
    }

    @JvmField
    val pluralPattern = Regex("""\{num, plural, (.+?)\}$""")
}
