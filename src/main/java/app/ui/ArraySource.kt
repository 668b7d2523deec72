/*
 * Same single getArray contract as ArrayHolder2, under another interface name.
 */
package app.ui

import kotlin.jvm.internal.AFwS285S0000000_8

interface ArraySource {
    fun getArray(): AFwS285S0000000_8
}
