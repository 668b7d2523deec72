/*
 * Holds cold-boot compliance state: a Keva repository, a compliance flag and a lazily initialized
 * boot status. The boot counts as compliant only when the flag is set and the status equals 2.
 */
package app.ui

import com.bytedance.keva.Keva

object ComplianceStateHolder {
    @JvmField
    val repo: Keva = Keva.getRepo("ab_repo_cold_boot")

    @JvmField
    var compliantFlag = false

    @JvmField
    val state = MutableLazy(StateSource())

    @JvmField
    val statusA = LazyFactory2.createDefault(StatusInitializerA())

    @JvmField
    val statusB = LazyFactory2.createDefault(StatusInitializerB())

    var bootStatus: Int
        get() = state.get()
        set(value) {
            // Before the first read, the stored value replaces the initializer
            if (state.stored == UninitializedValue) {
                // Clearing the initializer stops a later first read from replacing this value.
                synchronized(state.lock) {
                    state.stored = value
                    state.initializer = null
                }
                return
            }
            state.stored = value
        }

    val isBootCompliant: Boolean
        get() = compliantFlag && bootStatus == 2
}
