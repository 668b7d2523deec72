/*
 * Consumes an effect-count response. A non-zero status code drops it. Otherwise the count and
 * settings go to NoPaControlStore, and the remove-reminder flag is persisted under a per-user key
 * only when it has changed.
 */
package app.ui

import com.ss.android.ugc.tiktok.tpsc.privacy.account.effectcount.EffectCountApi

/** Persists the privacy effect count response and updates [NoPaControlStore]. */
internal val EffectCountConsumer = Consumer<EffectCountApi.EffectCountResp> { response ->
    if (response.statusCode != 0) {
        return@Consumer
    }
    NoPaControlStore.setInteractionVideoCount(response.interactionVideoCount)
    NoPaControlStore.setNoPaControlSettings(response.noPAControlSettings)
    val newReminderVal = response.removeReminder
    if (newReminderVal != NoPaControlStore.removeReminder) {
        NoPaControlStore.removeReminder = newReminderVal
        // A null flag deletes the key instead of writing false, so an absent value stays distinct
        // from an explicit false.
        if (newReminderVal == null) {
            NoPaControlStore.store.remove("privacy_user_remove_reminder_${requireInitialized()?.userId()}")
        } else NoPaControlStore.store.putBoolean(
            "privacy_user_remove_reminder_${requireInitialized()?.userId()}",
            newReminderVal == true
        )
    }
}
