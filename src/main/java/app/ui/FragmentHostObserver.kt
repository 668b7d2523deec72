/*
 * Keeps the host fragment as its lifecycle owner and holds a weak mute-state reference. It
 * registers a destroy callback when constructed.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS536S0100000_9

class FragmentHostObserver(
    hostFragment: Fragment,
    val reference: WeakReference<MuteStateSource>
) {
    val lifecycleOwner: LifecycleOwner = hostFragment

    init {
        LifecycleUtils.runOnDestroy(hostFragment, AwS536S0100000_9(this, 414))
    }
}
