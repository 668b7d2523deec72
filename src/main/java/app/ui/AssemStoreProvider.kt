/*
 * Finds, or creates and registers, an AssemStore keyed by fragment and tag, picking one of two
 * lookup paths by ArrayLookup2.enabled(). With the flag on, LazyFactory2 resolves the store, and a
 * new one is handed to runWithSupervisor. With it off, the supervisor's registry is searched and
 * written directly. findStore only looks up, returning null instead of creating.
 */
package app.ui

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.core.Assembler

import kotlin.jvm.internal.AwS110S1200000_2
import kotlin.jvm.internal.AwS573S0100000_11

object AssemStoreProvider {
    fun getOrCreateStore(assembler: Assembler, fragment: Fragment, tag: String): AssemStore {
        return if (ArrayLookup2.enabled()) {
            val assembProcessor = AssemStore::class.java
            LazyFactory2(
                AwS110S1200000_2(fragment, assembProcessor, tag, 4),
                true
            ).value as AssemStore?
            ?: AssemStore().also {
                assembler.runWithSupervisor(fragment, AwS573S0100000_11(it, 463))
            }
        } else {
            // If the supervisor or registry is null, a new store is still returned but putInstance
            // never runs, so nothing is registered under the tag.
            assembler.getSupervisor(fragment)?.getRegistry()?.findInstance(AssemStore::class.java, tag)
            ?: AssemStore().also {
                assembler.getSupervisor(fragment)?.getRegistry()?.putInstance(it, tag, null)
            }
        }
    }

    fun findStore(fragment: Fragment, tag: String): AssemStore? {
        return if (ArrayLookup2.enabled()) {
            LazyFactory2(
                AwS110S1200000_2(fragment, AssemStore::class.java, tag, 4),
                true
            ).value as AssemStore?
        } else {
            FragmentUtils.getSupervisor(fragment)?.getRegistry()?.findInstance(AssemStore::class.java, tag)
        }
    }
}
