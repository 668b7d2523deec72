/*
 * Panel item that inflates its layout id on first access, against the root view but without
 * attaching to it.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LazyViewWrapper(hostActivity: HostActivity, id: Int) :
    PanelItem3<View>(hostActivity) {
    override val view: View by lazy {
        LayoutInflater.from(hostActivity)
            .inflate(id, hostActivity.rootView as ViewGroup, false)
    }
}
