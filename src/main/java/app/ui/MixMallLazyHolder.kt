/*
 * Holds one MixMallViewModel, built on the first read of value and reused afterwards.
 */
package app.ui

object MixMallLazyHolder {
    val value: MixMallViewModel by lazy { MixMallViewModel() }
}
