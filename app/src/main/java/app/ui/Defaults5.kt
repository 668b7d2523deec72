/*
 * Holds one shared no-op lambda, exposed as a static Java field.
 */
package app.ui

object Defaults5 {

    @JvmField
    val dispatcher: () -> Unit = {}

}
