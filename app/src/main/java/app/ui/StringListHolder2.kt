/*
 * getStringList returns an empty string list that a private lazy property caches; that property's
 * JVM getter is named stringListValue.
 */
package app.ui

object StringListHolder2 {
    val DEFAULT: List<String> = emptyList()

    @get:JvmName("stringListValue")
    private val stringList by kotlin.lazy {
        DEFAULT
    }

    fun getStringList(): List<String> = stringList
}
