/*
 * Observes roaming location changes for the nearby fragment and reloads content when the manual
 * region differs from the one the container view model holds. Equality and hashing use the
 * function delegate, built on each access from the fragment and the onRegionChange signature.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.nearby.container.NearbyFragment
import com.ss.android.ugc.nearby.roaming.RoamingLocationInfo

class RegionChangeObserver2(private val fragment: NearbyFragment) : Observer<RoamingLocationInfo>, FunctionWrapper2 {

    override fun onChanged(info: RoamingLocationInfo) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("NearbyFragment onRegionChange: ").append(info.manualRegionName)
        )
        val model = fragment.containerViewModel
        val p = RoamingRegionManager.pageLoadTracker
        val manualRegion = info.manualRegion
        val currentInfo = model.regionInfo
        // Only reload when the manually chosen region actually changed
        if (manualRegion != currentInfo?.manualRegion) {
            // The info is stored before loadMore so the load sees the new region; a null current
            // info counts as a change unless the new manual region is also null.
            model.regionInfo = info
            model.loadMore(p)
        }
    }

    override val functionDelegate: BillboardResult<*>
        get() = FunctionReferenceBase(
            1,
            fragment,
            NearbyFragment::class.java,
            "onRegionChange",
            "onRegionChange(Lcom/ss/android/ugc/nearby/roaming/RoamingLocationInfo;)V",
            0
        )

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionWrapper2) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
