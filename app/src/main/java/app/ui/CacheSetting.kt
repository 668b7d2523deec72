/*
 * Holds an Int setting that Kotlin's lazy fetches from Field.default once, on first access.
 */
package app.ui

object CacheSetting {

    val setting: Lazy<Int> = lazy { Field.default("getObjectAddress") }
}
