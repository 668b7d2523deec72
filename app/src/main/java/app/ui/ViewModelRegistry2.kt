package app.ui

import android.app.Activity
import com.bytedance.assem.arch.core.AssemSupervisor
import java.util.WeakHashMap

/**
 * The assem supervisors of an activity's pages, by the page that owns each.
 */
class ViewModelRegistry2 private constructor() {
    private val supervisors = WeakHashMap<Any, AssemSupervisor>()

    fun findSupervisor(owner: Any): AssemSupervisor? = synchronized(supervisors) { supervisors[owner] }

    companion object {
        private val registries = WeakHashMap<Activity, ViewModelRegistry2>()

        @JvmStatic
        fun forActivity(activity: Activity): ViewModelRegistry2 =
            synchronized(registries) { registries.getOrPut(activity) { ViewModelRegistry2() } }
    }
}
