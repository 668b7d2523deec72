/*
 * Defines element khc, adds a scene observer built on itself, and reports each attach to
 * owner.onTabAttached.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class ProgrammedLiveTabSpec(val owner: ElementHost) : ElementSpecImpl(R.id.khc) {
    init {
        addSceneObserver(ProgrammedLiveTabSpecObserver(this))
        onAttach {
            owner.onTabAttached(it)
        }
    }
}
