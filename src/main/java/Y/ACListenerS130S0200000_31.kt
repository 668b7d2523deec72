/*
 * Handles clicks for two verification screens, chosen by the type code in `$t`. Code 0 is the
 * biometric enroll enable click: it logs, sets the enroll UI state and asks the view model to
 * continue. Code 1 starts a card scan from the identity verification form. Both handlers cast l0
 * and l1 back to the types their code expects, and other codes do nothing.
 */
package Y

import X.AppLogProvider
import X.BioEnrollState
import X.BioInfoLogger
import X.BiometricLogger
import X.FormInputView
import X.GuideLogger
import X.HostActivity
import X.MicroblinkScanType
import X.PiVerifyCallback
import X.PiVerifyEventLogger
import X.UiStateHolder
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollViewModel
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import kotlin.jvm.internal.AwS593S0100000_31

/**
 * Click listener shared by several call sites; `$t` selects which handler runs.
 */
open class ACListenerS130S0200000_31(target: Any?, extra: Any?, type: Int) : View.OnClickListener {
    @JvmField
    val `$t`: Int = type
    @JvmField
    var l0: Any? = target
    @JvmField
    var l1: Any? = extra

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS130S0200000_31, view: View?) {
            GuideLogger.logEvent("bio_ef_clk_enable", null, null, null)
            val fragment = listener.l0 as BioEnrollFragment
            val infoLogger: BioInfoLogger? = fragment.infoLogger
            // The agreement event is sent only when the fragment has an info logger. The map is
            // filled with common params, then obj_id, then whatever the extra-params function
            // adds, so later writes win on a shared key.
            if (infoLogger != null) {
                val extraParams = AwS593S0100000_31(fragment, 11)
                val map: HashMap<String, String> = LinkedHashMap()
                infoLogger.appendCommonParams(map)
                map["obj_id"] = "enable"
                extraParams.invoke(map)
                AppLogProvider.logger().onEventV3("fp_sdk_biometric_info_agreement_click", map)
            }
            val model: BioEnrollViewModel = (listener.l0 as BioEnrollFragment).getViewModel()
            val host = listener.l1 as HostActivity?
            val state: UiStateHolder = model.uiState
            // Atomically update the state, retrying on concurrent changes
            while (true) {
                val value = state.value
                // copy(true) builds a new state from the value just read. If another writer
                // changed the state meanwhile, compareAndSet fails and the loop reads again, so
                // that change is not lost. The flag is set before onEnableClicked runs.
                if (state.compareAndSet(value, (value as BioEnrollState).copy(true))) {
                    break
                }
            }
            model.onEnableClicked(host)
            val enrollFragment = listener.l0 as BioEnrollFragment
            val flow = enrollFragment.flow
            val scene = enrollFragment.scene
            val bioId = enrollFragment.bioId
            // A null bioId is logged as an empty string.
            BiometricLogger.logClick(flow, bioId ?: "", scene, "BIO", "CONTINUE")
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS130S0200000_31, view: View?) {
            val eventLogger: PiVerifyEventLogger? = (listener.l0 as PiVerifyAssem).getEventLogger()
            if (eventLogger != null) {
                eventLogger.reportIconClick("camera_icon")
            }
            val service: IPipoCcdcService? = pluggableSpi(IPipoCcdcService::class.java)
            // Without the scan service, the click only reports the icon. The scan callback is
            // built from the verify assem in l0 and the form input view in l1.
            if (service != null) {
                service.startScan(null, MicroblinkScanType.DEFAULT,
                    PiVerifyCallback(listener.l0 as PiVerifyAssem, listener.l1 as FormInputView), "microblink", null, null)
            }
        }
    }

    final override fun onClick(view: View?) {
        when (`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            else -> return
        }
    }
}
