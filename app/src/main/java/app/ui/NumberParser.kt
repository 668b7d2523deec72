package app.ui

/** Numbers read from strings; null where the text is not a number. */
object NumberParser {
    @JvmStatic
    fun parseLongOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()

    @JvmStatic
    fun toLongOrNull(text: String?): Long? = parseLongOrNull(text)

    @JvmStatic
    fun parseLong(text: String?): Long? = parseLongOrNull(text)

    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()

    @JvmStatic
    fun toIntOrNull(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun parseInt(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun toInt(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun parseFloat(text: String?): Float? = text?.trim()?.toFloatOrNull()
}
