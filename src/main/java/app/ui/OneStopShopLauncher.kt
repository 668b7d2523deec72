/*
 * Holds the launch context for the one-stop shop sheet and decides when to open it. tryLaunch runs
 * only once the bind status is known, the stage field is 1 and launched is false. It then either
 * runs a ConditionalAction2 built from its inputs or opens the sheet directly. openOneStopSheet
 * gets the sheet from the PCS service and hands enter_from, the go-live timestamp and the track
 * context to it as fragment arguments. trackContextMap turns the same track context JSON into a
 * string map.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopSheetFragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONObject

class OneStopShopLauncher : ShowEntranceProvider {
    companion object {
        /**
         * A launcher left at this default never passes the stage check in tryLaunch, which
         * requires 1.
         */
        const val DEFAULT_STAGE = 0
    }

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var stage = DEFAULT_STAGE

    @JvmField
    var mode = 0

    @JvmField
    var position = 0

    @JvmField
    var clickGoLiveTimeStamp = 0L

    @JvmField
    var launched = false

    @JvmField
    var enterFrom = ""

    @JvmField
    var pageSource = ""

    @JvmField
    var trackContext = ""

    @JvmField
    var selectedIndex = -1

    /**
     * The stage field gates whether anything runs, while the stage argument picks the path.
     * Example: with the field at 1, status false and argument 2, the sheet opens; with status true
     * and argument 2, the action runs instead.
     */
    fun tryLaunch(isBindStatusReady: Boolean?, stage: Int, success: () -> Unit) {
        // Null means the bind status is not known yet, so nothing happens.
        if (isBindStatusReady == null) return
        if (1 != this.stage) return
        if (launched) return
        val action = ConditionalAction2(isBindStatusReady, this, stage, success)
        // Only an unbound status at stage 2 opens the one-stop sheet directly
        if (isBindStatusReady || stage != 2) {
            action()
            return
        }
        openOneStopSheet()
    }

    override fun getShowEntrance(): String = enterFrom

    fun trackContextMap(): Map<String, String>? {
        // An empty context gives null, not an empty map.
        if (trackContext.isEmpty()) return null
        return try {
            val jsonObj = JSONObject(trackContext)
            val map = mutableMapOf<String, String>()
            // Copies each top-level key as a string through the protector utility.
            jsonObj.keys().forEach { key -> map[key] = JSONObjectProtectorUtils.getString(jsonObj, key) }
            return map
        } catch (e: Exception) {
            null
        }
    }

    fun openOneStopSheet() {
        val fragment: OneStopSheetFragment? = PcsSdk.get(IPcsService::class.java).getZeAbility().getOneStopSheet(null)
        // A null result, or one that is not a LiveSheetFragment, opens nothing.
        if (fragment is LiveSheetFragment) {
            // With no data channel or fragment manager, the method returns before navigating or
            // recording anything.
            val fm: FragmentManager = dataChannel?.getFragmentManager() ?: return
            val fragmentArguments = Bundle().apply {
                putString("enter_from", enterFrom)
                putLong("click_go_live_time_stamp", clickGoLiveTimeStamp)
                putString("pcs_track_context", trackContext)
            }
            // Navigation uses only the fetched fragment's class, under the tag
            // "live_smb_one_stop_sheet", with the bundle as its arguments.
            FragmentNavigator3.navigate(fm, fragment::class.java, "live_smb_one_stop_sheet", null, fragmentArguments)
            dataChannel?.SS0(CameraStringProvider::class.java, "service_one_stop_shop")
        }
    }

}
