/*
 * Lazily compiles one regex that captures the shortest text inside each square-bracket pair.
 */
package app.ui

object KeyPatternHolder {

    val pattern by lazy {
        Regex("\\[(.*?)]")
    }
}
