/*
 * Keeps one ThemePoolPersistentState per ClusterType as a Gson JSON string in the Keva repo
 * "autopick_themepool". Both the Keva repo and the Gson instance are held in LazyFactory2 wrappers
 * and read through value. Loading falls back to a fresh default state, while saving and clearing
 * only log their failures.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState

/**
 * Keva-backed storage of the theme pool state, one entry per [ClusterType].
 * Failures are logged and never thrown.
 */
object PersistenceHelper {
    val kevaLazy = LazyFactory2.create {
        Keva.getRepo("autopick_themepool")
    }

    val gsonLazy = LazyFactory2.create { Gson() }

    fun getKeva(): Keva = kevaLazy.value

    /**
     * Gives a default state when the stored string is null or empty, or when reading or parsing
     * throws.
     */
    fun loadState(r: ClusterType): ThemePoolPersistentState {
        return runCatching {
            val json = getKeva().getString(keyFor(r), null)
            if (json.isNullOrEmpty()) {
                ToolsLog.record(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] No persistent state found, using default")
                ThemePoolPersistentState()
            } else {
                val state = gsonLazy.value.fromJson(json, ThemePoolPersistentState::class.java)
                ToolsLog.record(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] Loaded persistent state: page=${state.consumedPage}, bucket=${state.bucket()}, cooldownRecords=${state.cooldownRecords.size}")
                state
            }
        }.onFailure {
            ErrorLogger.logResult(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] Failed to load persistent state, using default", it)
        }.getOrDefault(ThemePoolPersistentState())
    }

    fun saveState(r: ClusterType, state: ThemePoolPersistentState) {
        runCatching {
            val json = gsonLazy.value.toJson(state)
            getKeva().storeString(keyFor(r), json)
            ToolsLog.record(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] Saved persistent state: page=${state.consumedPage}, bucket=${state.bucket()}, cooldownRecords=${state.cooldownRecords.size}")
        }.onFailure {
            ErrorLogger.logResult(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] Failed to save persistent state", it)
        }
    }

    fun clearState(r: ClusterType) {
        runCatching {
            // Clearing writes null under the key instead of removing it, and loadState treats null
            // as missing.
            getKeva().storeString(keyFor(r), null)
            ToolsLog.record(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] Cleared persistent state")
        }.onFailure {
            ErrorLogger.logResult(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "[${r.name}] Failed to clear state", it)
        }
    }

    fun clearAll() {
        runCatching {
            // Each clearState catches its own errors, so one failing type does not stop the rest.
            ClusterType.entries.forEach { clearState(it) }
            ToolsLog.record(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "Cleared all persistent states")
        }.onFailure {
            ErrorLogger.logResult(LogTag3.DEFAULT, "AutoPick-ThemePoolKeva", "Failed to clear all states", it)
        }
    }

    /**
     * Keys come from the enum entry name, so renaming an entry leaves its stored state unread.
     */
    fun keyFor(r: ClusterType): String = "state_${r.name}"
}
