/*
 * Holds an empty string list plus a string computed lazily, once.
 */
package app.ui

object ConstantHolder4 {

    val emptyList = emptyList<String>()

    val lazyConstant by lazy {
        "tkis"
    }
}
