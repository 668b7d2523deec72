/*
 * Adds the retry dialog's buttons to a DialogBuilder6, with onPrimary under the hfp string and
 * onSecondary as a neutral button under hfo.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

class RetryOptionsAction(
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit
) : (DialogBuilder6) -> Unit {
    /**
     * Fixed at false, so invoke adds onPrimary as a negative button.
     */
    private val enabled = false
    private val primaryRes = R.string.hfp
    private val secondaryRes = R.string.hfo

    override fun invoke(builder: DialogBuilder6) {
        if (enabled) {
            builder.positiveButton(primaryRes, AwS588S0100000_26(onPrimary, 416))
        } else {
            builder.negativeButton(primaryRes, AwS588S0100000_26(onPrimary, 417))
        }
        builder.neutralButton(secondaryRes, AwS588S0100000_26(onSecondary, 418))
    }
}
