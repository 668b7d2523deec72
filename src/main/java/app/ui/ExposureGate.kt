/*
 * isNonZero is true when the cached getTakomarkExpoDecrease() value is anything but 0.
 */
package app.ui

object ExposureGate {
    private val valueLazy by lazy {
        AccountLynx.getTakomarkExpoDecrease()
    }

    val isNonZero: Boolean
        @JvmStatic get() = valueLazy != 0
}
