/*
 * Declares a single accessor, getArray, returning an AFwS285S0000000_8.
 */
package app.ui

import kotlin.jvm.internal.AFwS285S0000000_8

interface ArrayHolder2 {
    fun getArray(): AFwS285S0000000_8
}
