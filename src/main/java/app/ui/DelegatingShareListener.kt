/*
 * Translates share dialog callbacks into calls on an optional delegate, doing nothing when it is
 * null, and reports retries and contact result clicks itself. onContactResult gathers rank, panel
 * position, contact kind, follow data and affinity score into one parameter set and sends it as a
 * single tracking event.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.HashMap

/**
 * Delegating share status listener
 *
 * Forwards share status to the [ShareCallback7] instance; the reporting logic is in [onContactResult]
 */
class DelegatingShareListener(
    private val delegate: ShareCallback7?,
    private val panelIndexProvider: (String) -> Int
) : ShareDialogListener2 {
    /**
     * Resolved only when the first contact result is reported; the same instance is reused
     * afterwards.
     */
    private val affinityServiceLazy = lazy<ISocialAffinityService?> { SocialAffinityServiceProxy.get() }

    override fun onPanelReady() {}

    override fun onPackageSent(sp: SharePackage) {
        delegate?.onSharePrepare(sp)
    }

    override fun onPackageCanceled(sp: SharePackage) {
        delegate?.onShareSuccess(sp)
    }

    override fun onDialogShown(dialog: Dialog, sp: SharePackage) {
        delegate?.onDialogDismiss(dialog, sp)
    }

    override fun onRetry() {
        ShareClickReporter.reportRetry()
    }

    override fun onDialogReady(dialog: Dialog, sp: SharePackage) {
        delegate?.onDialogShare(dialog, sp)
    }

    override fun onPackageQueued(sp: SharePackage) {
        // Both delegate callbacks run for one queued package, in this order.
        delegate?.onContactsSelected(sp)
        delegate?.onContactsPicked(sp)
    }

    override fun onPackageReady(sp: SharePackage) {
        delegate?.onShareFinish(sp)
    }

    override fun onShareExtras(extras: HashMap<String, String>) {
        delegate?.onShareExtras(extras)
    }

    override fun onContactResult(contact: IMContact, pos: Int, hasSearchedWord: Boolean) {
        // A contact without a uid is looked up by the empty string.
        val panelPos = panelIndexProvider(contact.uid.orEmpty())
        ParamsBuilder().apply {
            // putInt, putLong and putObject take the value first and the key second, unlike
            // putString.
            putInt(pos, "rank_index")
            putInt(panelPos, "panel_index")
            putObject(hasSearchedWord, "has_search_word")

            // "user" for IMUser, "group" for IMConversation, otherwise the runtime class name.
            val type = when (contact) {
                is IMUser -> "user"
                is IMConversation -> "group"
                else -> contact.javaClass.name
            }
            putString("user_type", type)
            putString("to_user_id", ContactIdResolver.resolveId(contact))
            // Contacts that are not users report -1 as follow time.
            putLong(if (contact is IMUser) contact.followTime else -1L, "follow_time")
            // Null when the service is missing, has no share_more items, or has none for this uid.
            val score = affinityServiceLazy.value?.getAffinityItems("share_more")?.get(contact.uid)?.score
            putObject(score, "affinity_score")
            // Null for contacts that are not users.
            val status = (contact as? IMUser)?.followStatus
            putObject(status, "follow_status")
        }.also {
            EventTracker43.trackEventAll("internal_share_search_result_click", it.params)
        }
    }
}
