/*
 * Holds a nullable key and value, and toString labels the pair "Header" rather than the class
 * name.
 */
package app.ui

data class Header3(
    val key: String?,
    val value: String?
) {
    override fun toString(): String {
        return "Header(key=$key, value=$value)"
    }
}
