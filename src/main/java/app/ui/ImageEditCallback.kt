/*
 * Declares a one-method callback that receives an AwS409S0200000_15 value through accept.
 */
package app.ui

import kotlin.jvm.internal.AwS409S0200000_15

interface ImageEditCallback {
    fun accept(pendingSeek: AwS409S0200000_15)
}
