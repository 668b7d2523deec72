/*
 * Exposes one empty string array, also returned through a lazy property.
 */
package app.ui

object StringArrayHolder2 {

    val emptyArray = emptyArray<String>()

    val stringArrayLazy by lazy { emptyArray }
}
