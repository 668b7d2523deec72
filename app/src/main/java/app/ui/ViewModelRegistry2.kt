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

    fun forOwner(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun forFragment(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun forHostActivity(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun getViewModel(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun getViewModelProvider(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun viewModelFor(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun provideFor(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun providerFor(owner: Any): AssemSupervisor? = findSupervisor(owner)
    fun getProvider(owner: Any): AssemSupervisor? = findSupervisor(owner)

    companion object {
        private val registries = WeakHashMap<Activity, ViewModelRegistry2>()

        @JvmStatic
        fun forActivity(activity: Activity): ViewModelRegistry2 =
            synchronized(registries) { registries.getOrPut(activity) { ViewModelRegistry2() } }

        @JvmStatic
        fun get(activity: Activity): ViewModelRegistry2 = forActivity(activity)

        @JvmStatic
        fun from(activity: Activity): ViewModelRegistry2 = forActivity(activity)

        @JvmStatic
        fun of(activity: Activity): ViewModelRegistry2 = forActivity(activity)
    }
}
