/*
 * Maps paid content type codes 1 and 0 to names; anything else gives null.
 */
package app.ui

object PaidContentType {

    /** 获取 name */
    fun getName(value: Any?): String? = when (value) {
        1 -> "PaidContent.MiniDrama"
        0 -> "PaidContent.Default"
        else -> null
    }
}
