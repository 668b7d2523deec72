/*
 * Emits the contacts that are conversations and whose display name contains the keyword, ignoring
 * case. If the owner doesn't support search, it emits an empty list instead.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import java.util.Locale

class ConversationSearchOnSubscribe(
    private val owner: SearchRelationModel,
    private val keyword: String,
    private val contacts: List<IMContact>
) : SingleSource<List<IMContact>> {

    override fun subscribe(emitter: ResolveEmitter<List<IMContact>>) {
        emitter.onSuccess(
            if (!owner.supportSearch) EmptyList2 else contacts.filterIsInstance<IMConversation>()
                .filter {
                    // Both sides are lowercased with Locale.ROOT. A null display name becomes
                    // empty and matches only an empty keyword.
                    it.displayName.orEmpty().lowercase(Locale.ROOT)
                        .contains(keyword.lowercase(Locale.ROOT))
                }.filter {
                    // For the streak_invite entry, a conversation is dropped only when
                    // FeatureToggle10 is enabled and shouldHide is true for its id.
                    if (owner.config.entryType == "streak_invite") !FeatureToggle10.isEnabled() || !ConfigManager3.getService5()
                        .shouldHide(
                            it.conversationId
                        ) else true
                })
    }
}
