/*
 * Parses integers without throwing, returning null for empty, sign-only, non-digit or out-of-range
 * text, and offers a helper that throws NumberFormatException quoting the bad input. Both parsers
 * build the value as a negative number, because the negative range reaches one further than the
 * positive, and flip the sign at the end. minLimit is -MAX_VALUE for unsigned or '+' input and
 * MIN_VALUE for '-' input. The file-level suppression lets the parsers call the library-internal
 * checkRadix.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.text.checkRadix

open class NumberParsingJvm : FloatParser() {
    companion object {
        /**
         * Always throws; the message wraps str in single quotes, e.g. Invalid number format:
         * '12a'.
         */
        fun throwInvalidNumber(str: String): Unit {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("Invalid number format: '").append(str).append('\'')
            throw NumberFormatException(StringBuilderUtils.build(sb))
        }

        fun parseIntOrNullRadix(radix: Int, str: String): Int? {
            // checkRadix throws IllegalArgumentException for a radix outside 2..36 before the
            // input is examined.
            checkRadix(radix)
            val strLen = str.length
            if (strLen == 0) {
                return null
            }
            var idx: Int
            var minLimit: Int = -2147483647
            var negative: Boolean
            val firstChar = str[0]
            // '+' and '-' both sort below '0', so only a first character below '0' can be a sign;
            // any other such character, or a lone sign, yields null.
            if (firstChar.compareTo('0') < 0) {
                if (strLen == 1) {
                    return null
                }
                idx = 1
                if (firstChar == '+') {
                    negative = false
                } else if (firstChar == '-') {
                    negative = true
                    minLimit = Int.MIN_VALUE
                } else {
                    return null
                }
            } else {
                idx = 0
                negative = false
            }
            // Starts at the bound for radix 36 and is narrowed to the real radix on first need
            var limitForMinLimitDigit = -59652323
            var acc = 0
            while (idx < strLen) {
                // Character.digit also accepts letters up to the radix, so "ff" in radix 16 gives
                // 255.
                val digit = Character.digit(str[idx], radix)
                if (digit < 0) {
                    return null
                }
                // acc must not drop below minLimit / radix before multiplying, or acc * radix
                // would overflow. The radix-36 value lies closest to zero, so acc crosses it no
                // later than the exact bound, which is then computed once; a second crossing after
                // narrowing means overflow.
                if (acc < limitForMinLimitDigit) {
                    if (limitForMinLimitDigit != -59652323) {
                        return null
                    }
                    limitForMinLimitDigit = minLimit / radix
                    if (acc < limitForMinLimitDigit) {
                        return null
                    }
                }
                acc *= radix
                // Traced for "2147483648": acc reaches -2147483640 and minLimit + 8 is
                // -2147483639, so null is returned. For "-2147483648", minLimit + 8 is
                // -2147483640, the check passes and MIN_VALUE is returned.
                if (acc < minLimit + digit) {
                    return null
                }
                acc -= digit
                idx++
            }
            return if (negative) acc else -acc
        }

        fun parseIntOrNull(str: String): Int? {
            return parseIntOrNullRadix(10, str)
        }

        fun parseLongOrNull(str: String): Long? {
            // Uses the same algorithm over Long with radix fixed at 10, so "9223372036854775808"
            // gives null while "-9223372036854775808" gives Long.MIN_VALUE.
            checkRadix(10)
            val strLen = str.length
            if (strLen == 0) {
                return null
            }
            var idx: Int
            var minLimit: Long = -9223372036854775807L
            var negative: Boolean
            val firstChar = str[0]
            if (firstChar.compareTo('0') < 0) {
                if (strLen == 1) {
                    return null
                }
                idx = 1
                if (firstChar == '+') {
                    negative = false
                } else if (firstChar == '-') {
                    negative = true
                    minLimit = Long.MIN_VALUE
                } else {
                    return null
                }
            } else {
                idx = 0
                negative = false
            }
            // Starts at the bound for radix 36 and is narrowed to radix 10 on first need
            var limitForMinLimitDigit = -256204778801521550L
            var acc: Long = 0
            while (idx < strLen) {
                val digit = Character.digit(str[idx].toInt(), 10)
                if (digit < 0) {
                    return null
                }
                if (acc < limitForMinLimitDigit) {
                    if (limitForMinLimitDigit != -256204778801521550L) {
                        return null
                    }
                    limitForMinLimitDigit = minLimit / 10
                    if (acc < limitForMinLimitDigit) {
                        return null
                    }
                }
                acc *= 10
                if (acc < minLimit + digit) {
                    return null
                }
                acc -= digit.toLong()
                idx++
            }
            return if (negative) acc else -acc
        }
    }
}
