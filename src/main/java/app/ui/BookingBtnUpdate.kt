/*
 * Suspend function object that sets the booking button's text and shows it as loading while the
 * view model refreshes the DM status, then clears loading.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope

class BookingBtnUpdate(
    val button: TuxButton,
    val assem: PcsCalendlyBookingBottomAssem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        button.setText(ResUtils.getString(R.string.uom))
        button.setLoading(true)
        button.setEnabled(true)
        // The refresh result is discarded here, so the button only shows loading while it runs.
        assem.vm.refreshDmStatus()
        button.setLoading(false)
    }
}
