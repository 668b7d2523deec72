/*
 * Reads an Int level lazily, and isLooping holds for levels 2 and above, so 1 gives false and 3
 * gives true.
 */
package app.ui

object LoopLevel {

    val setting: Lazy<Int> = lazy { Field.default("systemTraceInfo") }

    val level by setting

    val isLooping: Boolean
        get() = level >= 2
}
