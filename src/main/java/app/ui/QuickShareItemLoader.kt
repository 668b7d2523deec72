package app.ui

import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

    /**
    * Load the filtered list of share panel contact items for the quick share sheet.
    * Matches the share panel items against the candidates,
    * then applies the reverse filter and client-side filters.
    */
suspend fun loadShareItemList(
    candidates: List<QuickShareCandidate>,
    isProfileScene: Boolean
): List<IMContact> {
    // Obtain the current user's own uid so we can exclude self from the list.
    val currentUserId = (ServiceLocator.getAccountService() as AccountService).curUserId

    // --- Step 1: resolve raw share item list ---
    val rawList: List<IMContact> = if (!QuickShareOpt.candidateSelectEnabled || isProfileScene) {
        // Fallback path: load the share panel list.
        ShareSortedListManager.loadSharePanel()
    } else {
        // A null or empty filtered list gives an empty result, not the share panel fallback.
        val filteredMap = ShareSortedListManager.filteredItems
        val filtered = filteredMap?.let { ListUtils.copyList(it) }

        if (!filtered.isNullOrEmpty()) {
            val regularResult: MutableList<IMContact> = ListFactory.createBuilder()
            for (candidate in candidates) {
                // The filtered item only confirms the candidate. The contact that gets added comes
                // from the sorted list or the conversation map.
                val matchTarget = filtered.find { imContact ->
                    imContact.idType == candidate.type &&
                            (imContact.uid.toString() == candidate.candidateId ||
                                    imContact.gid.toString() == candidate.candidateId)
                }
                if (matchTarget == null) continue

                // Type 0 candidates are uids, and every other type is treated as a group. Results
                // keep candidate order, and candidates that resolve to nothing are dropped.
                if (candidate.type == 0L) {
                    // Uid-type candidate: take the first matching contact of the sorted list.
                    ShareSortedListManager.sortedContacts
                        .firstOrNull { contact -> contact.uid == candidate.candidateId }
                        ?.let { contact ->
                            regularResult.add(contact)
                        }
                } else {
                    // Group-type candidate: resolve through conversation map.
                    ShareSortedListManager.contactMap[candidate.candidateId]
                        ?.let { cid ->
                            ContactUtilServiceHolder.getContactUtilService()?.getConversation(cid)
                        }
                        ?.let { conversation ->
                            regularResult.add(conversation)
                        }
                }
            }
            ListFactory.build(regularResult)
        } else {
            // filtered list missing or empty → use empty fallback
            emptyList<IMContact>()
        }
    }

    // --- Step 2: reverse experiment filter ---
    val reverseUids: List<String> = run {
        // Uids are excluded only when the setting is 1. A null reverse list excludes none.
        if (XenonSetting.setting.value == 1) {
            ShareSortedListManager.reverseExperimentUids ?: emptyList()
        } else emptyList()
    }

    // --- Step 3: apply the reverse filter ---
    val filteredList = rawList.filter { contact ->
        // Reverse experiment: exclude contacts whose uid is in the reverse list.
        if (ListUtils.containsUid(reverseUids, contact.uid)) {
            Logger.info("QuickShareAssem", "quick share button reverse filter uid: ${contact.uid}")
            return@filter false
        }
        true
    }
    Logger.info(
        "QuickShareAssem",
        "loadShareItemList localList.size: " + rawList.size + ", filteredList size: " + filteredList.size
    )

    // --- Step 4: client-side business filters ---
    return filteredList.filterNot { contact ->
        when (contact) {
            is IMUser -> {
                // Never recommend yourself
                if (currentUserId == contact.uid) return@filterNot true
                // Only recommend mutual followings (followStatus == 2)
                if (contact.followStatus != 2) return@filterNot true
            }

            is IMConversation -> {
                // If an expiry in days is set, filter out conversations whose
                // last shown message is older than the expiry window.
                if (LazySetting.value > 0) {
                    // A conversation with no stored last shown message is kept.
                    val lastMsg = ConversationManager.INSTANCE.getStore(
                        ConversationCategory.TIKTOK_SOCIAL_IM
                    ).getConversation(contact.conversationId)?.lastShowMessage?.createdAt
                    val expiredDays = LazySetting.value
                    // The window is inclusive. With 7 days, a message 604,800,000 ms old or older
                    // drops the conversation.
                    if (lastMsg != null && System.currentTimeMillis() - lastMsg >= expiredDays * 24 * 60 * 60 * 1000L) {
                        return@filterNot true
                    }
                }
            }
        }
        // Contacts of any other type pass unfiltered.
        false
    }
}
