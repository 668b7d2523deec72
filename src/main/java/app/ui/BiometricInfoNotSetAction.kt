/*
 * Fills a dialog builder with a date item and, unless the date is for tomorrow, a second item from
 * a string resource. Both click handlers get the host and the biometric_info_not_set tag.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS133S1100000_25
import kotlin.jvm.internal.AwS7S1210000_7

class BiometricInfoNotSetAction(
    private val date: String,
    private val isTommorow: Boolean,
    private val context: Context,
    private val host: BioParamsProvider,
    private val activity: HostActivity
) : Function1<DialogBuilder6, Unit> {

    override fun invoke(builder: DialogBuilder6) {
        builder.item(
            index = 0,
            text = date,
            onClick = AwS7S1210000_7(host, "biometric_info_not_set", isTommorow, activity, 0)
        )
        // Index 1 is added only when isTommorow is false, so the tomorrow case shows a single
        // item.
        if (!isTommorow) {
            builder.item(
                index = 1,
                text = context.getString(R.string.msh),
                onClick = AwS133S1100000_25(host, "biometric_info_not_set", 17)
            )
        }
    }
}
