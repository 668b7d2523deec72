/*
 * Wraps creation of one PhotoSwapRepository in a DeferredValue2 holder.
 */
package app.ui

object PhotoSwapSettings {

    val emptyRepo = DeferredValue2.deferredOf { PhotoSwapRepository() }
}
