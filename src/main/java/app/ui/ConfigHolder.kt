/*
 * A singleton whose lazy defers calling aweme_global_rules until configRef.value is first read.
 */
package app.ui

object ConfigHolder {
    val configRef = lazy { aweme_global_rules() }
}
