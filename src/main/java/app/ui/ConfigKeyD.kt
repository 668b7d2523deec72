/*
 * Reads keyD from dispatchOption() on first access, then reuses that value.
 */
package app.ui

object ConfigKeyD {

    val keyD by lazy { dispatchOption().getKeyD() }
}
