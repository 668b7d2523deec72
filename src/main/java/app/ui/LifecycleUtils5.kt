/*
 * Routes lifecycle calls either directly to the activity or owner, or through
 * LifecycleUtils4.runWithLifecycle tagged with an ActivityAction. The first four methods take the
 * routed path only for a HostActivity that is a SafActivity and, when SafSwitch.enableSafProcess
 * is off, also has enableSAF set; everything else uses the plain Android call.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.ies.foundation.activity.BaseActivity

object LifecycleUtils5 {
    fun isActivityFinishing(activity: Activity): Boolean {
        if (activity !is HostActivity || !(if (SafSwitch.enableSafProcess) activity is SafActivity else activity is SafActivity && activity.enableSAF)) {
            return activity.isFinishing
        }
        // The routed result comes back untyped and is cast to Boolean, so the block must return
        // isFinishing.
        return LifecycleUtils4.runWithLifecycle(activity as LifecycleOwner, ActivityAction.IS_FINISHING, {
            activity.isFinishing
        }) as Boolean
    }

    fun currentState(owner: LifecycleOwner): Lifecycle.State {
        if (owner !is HostActivity || !(if (SafSwitch.enableSafProcess) owner is SafActivity else owner is SafActivity && owner.enableSAF)) {
            return owner.lifecycle.currentState
        }
        // Here StateProvider supplies the state, and the untyped result is cast to
        // Lifecycle.State.
        return LifecycleUtils4.runWithLifecycle(owner, ActivityAction.GET_CURRENT_STATE, StateProvider(owner)) as Lifecycle.State
    }

    fun finishSafely(activity: Activity) {
        if (activity !is HostActivity || !(if (SafSwitch.enableSafProcess) activity is SafActivity else activity is SafActivity && activity.enableSAF)) {
            activity.finish()
        } else {
            LifecycleUtils4.runWithLifecycle(activity as LifecycleOwner, ActivityAction.FINISH, { activity.finish() })
        }
    }

    fun addObserverSafely(owner: LifecycleOwner, observer: LifecycleObserver) {
        if (owner !is HostActivity || !(if (SafSwitch.enableSafProcess) owner is SafActivity else owner is SafActivity && owner.enableSAF)) {
            owner.lifecycle.addObserver(observer)
        } else {
            LifecycleUtils4.runWithLifecycle(owner, ActivityAction.ADD_OBSERVER, AddObserverAction(owner, observer))
        }
    }
    fun observeSafely(data: LiveData<Any>, o: BaseActivity, f: Observer<Any>) {
        // Unlike the methods above, no HostActivity test is made: any SafActivity qualifies while
        // enableSafProcess is on, and otherwise it must also have enableSAF.
        if (if (SafSwitch.enableSafProcess) o is SafActivity else o is SafActivity && o.enableSAF) {
            println("safObserve: $o, ${o.getLifecycle()}")
            LifecycleUtils4.runWithLifecycle(o, ActivityAction.LIVEDATA_OBSERVE, { data.observe(o, f) })
        } else {
            data.observe(o, f)
        }
    }
}
