/*
 * Turns the view model's progress effects into input-state callbacks: "2" when the progress dialog
 * shows, "0" when it is dismissed, and nothing for other effects.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

internal suspend fun MentionPanelDelegate.collectPendingMentions(model: MentionPanelViewModel) {
    EffectFlows.asFlow(model.effects).collect { effect ->
        when (effect) {
            is MentionEffect.ShowProgressDialog -> {
                callbacks.onInputStateChanged("2")
            }
            is MentionEffect.DismissProgressDialog -> {
                callbacks.onInputStateChanged("0")
            }
            else -> Unit
        }
    }
}
