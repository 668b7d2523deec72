/*
 * isNonZero is true for any cached getTakomarkBlockCopy() value other than 0, including negatives.
 */
package app.ui

object FlagNonZeroGateTwo {
    val isNonZero: Boolean
        @JvmStatic get() = valueLazy != 0

    private val valueLazy by lazy {
        AccountLynx.getTakomarkBlockCopy()
    }
}
