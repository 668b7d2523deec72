/*
 * Keeps a POI detail fragment and builds its state holder on first access.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment

class PoiDetailFragmentHolder(fragment: PoiDetailSlashFragment) {
    val fragment: Fragment = fragment
    /**
     * NONE mode takes no lock, so a first access from two threads could build two holders.
     */
    val stateHolder: PoiDetailStateHolder by lazy(mode = LazyThreadSafetyMode.NONE) {
        PoiDetailStateHolder(
            fragment
        )
    }
}
