/*
 * Holds the touchpoint bridge and incentive tasks cached by task type. When the cached-holder
 * switch is off, both getters return the fields directly. When it is on, they take the object's
 * lock and call IIncentiveManager's initialize while initFlag is false, before reading the field.
 */
package app.ui

import com.bytedance.touchpoint.api.config.IIncentiveManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object IncentiveManagerHolder {
    val initFlag = AtomicBoolean(false)

    val enabledFlag: Lazy<Boolean> = lazy {
        AbSwitchManager.isIncentiveManagerHolderCachedEnabled()
    }

    @JvmField
    @Volatile
    var bridge: TouchPointBridge? = null

    @JvmField
    @Volatile
    var cachedTasks = HashMap<Int, IncentiveTask>()

    /**
     * Running initialize inside the lock means two threads cannot run it at the same time from
     * these getters.
     */
    fun getBridge(): TouchPointBridge? {
        if (!enabledFlag.value) return bridge
        synchronized(this) {
            if (initFlag.get().not()) {
                pluggableSpi(IIncentiveManager::class.java)?.initialize()
            }
            return bridge
        }
    }

    fun <T : IncentiveTask> getCachedTask(taskType: Int): T? {
        return if (!enabledFlag.value) {
            cachedTasks[taskType] as? T
        } else {
            synchronized(this) {
                if (initFlag.get().not()) {
                    pluggableSpi(IIncentiveManager::class.java)?.initialize()
                }
                (cachedTasks[taskType] as? T)
            }
        }
    }
}
