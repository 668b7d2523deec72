/*
 * Decides whether the inbox invitation cell shows at the top, at the bottom or not at all.
 * computeState chooses one of two rule sets by an experiment flag. One set reads the exposure
 * count, cooldown and a dismissal flag from the shared cooldown store. The other reads the per-key
 * hide time, delete count and entry count from its own store. The last visible position is kept in
 * memory so a shown cell does not jump between positions.
 */
package app.ui

import com.bytedance.keva.Keva

class InboxBottomStateManager(
    private val store: RepoKeyProvider,
    private val inboxType: String
) {
    private val kevaLazy = lazy {
        KevaManager.repo("inbox_invitation_cell_v3_store")
    }

    private val exposureStoreLazy = lazy {
        ExposureCooldownStore("inbox_permission_cooldown")
    }

    /**
     * Every key in the second rule set passes through the provider's asRepoKey before it is read.
     */
    fun toRepoKey(key: String): String {
        return store.asRepoKey(key)
    }

    private val keva: Keva get() = kevaLazy.value

    /**
     * This starts as GONE, so the first visible result is always accepted.
     */
    private var state = WidgetSource.GONE

    fun computeState(): WidgetSource {
        val newState = if (PermissionCardExperiment.isFrequencyControlEnabled()) {
            computeStateWithFrequencyControl()
        } else {
            computeStateWithoutFrequencyControl()
        }

        // A visible cell keeps its previous position instead of switching between top and bottom
        if (newState != WidgetSource.GONE) {
            // Example: with state TOP and a new result of BOTTOM, this returns TOP and state stays
            // TOP; a GONE result is always stored and returned.
            if (state != WidgetSource.GONE && newState != state) {
                return state
            }
        }

        state = newState

        return newState
    }

    private fun computeStateWithFrequencyControl(): WidgetSource {
        val exposureStore = exposureStoreLazy.value
        val config = PermissionCardExperiment.getConfig()

        // With demotion and the new control on, a count under the threshold with the cooldown over
        // gives TOP. A count at or over the threshold gives BOTTOM until the bottom cell is
        // dismissed. Anything else gives GONE.
        return if (config.shouldDemoteInboxToBottom && config.useNewFrequencyControl) {
            if (config.numExposuresUpperThreshold > exposureStore.keva.getInt("num_exposures", ExposureCooldownStore.DEFAULT_EXPOSURE) &&
                exposureStore.isCooldownOver()
            ) {
                WidgetSource.TOP
            } else if (config.numExposuresUpperThreshold <= exposureStore.keva.getInt("num_exposures", ExposureCooldownStore.DEFAULT_EXPOSURE) &&
                !exposureStore.keva.getBoolean("has_inbox_bottom_dismissed", false)
            ) {
                WidgetSource.BOTTOM
            } else {
                WidgetSource.GONE
            }
        } else {
            if (config.numExposuresUpperThreshold > exposureStore.keva.getInt("num_exposures", ExposureCooldownStore.DEFAULT_EXPOSURE) &&
                exposureStore.isCooldownOver()
            ) {
                WidgetSource.TOP
            } else {
                WidgetSource.GONE
            }
        }
    }

    private fun computeStateWithoutFrequencyControl(): WidgetSource {
        val meta = InboxInvitationConfig.metaLazy.value

        val timestamp = keva.getLong(toRepoKey(DEL_TIME_KEY), 0L)
        // For example, hideDays 14 hides the cell for 1,209,600,000 ms after the stored delete
        // time; with no stored time, 0 is used, so nothing is hidden.
        if (System.currentTimeMillis() - timestamp < meta.hideDays * 24L * 60 * 60 * 1000) {
            return WidgetSource.GONE
        }

        val delTime = keva.getInt(toRepoKey(DEL_TIMES_KEY), 0)
        if (delTime >= meta.maxDeleteTimes) {
            return WidgetSource.GONE
        }

        if (keva.getBoolean(toRepoKey(BOTTOM_BY_DEL_KEY), false)) {
            return WidgetSource.BOTTOM
        }
        val enterInboxTimes = keva.getInt(toRepoKey(enterInboxAsync), 0)
        // With maxNoActionTimes 3, an entry count of 4 or more gives BOTTOM.
        return if (enterInboxTimes > meta.maxNoActionTimes) {
            WidgetSource.BOTTOM
        } else {
            WidgetSource.TOP
        }
    }

    companion object {
        const val BOTTOM_BY_DEL_KEY = "bottom_by_del_"
        const val DEL_TIME_KEY = "del_time_"
        const val DEL_TIMES_KEY = "del_times_"
        const val enterInboxAsync = "enter_inbox_times_"
    }
}
