/*
 * Rebuilds the shared SelectedContacts.contacts list from the anchor share list returned by the
 * network service. Individual anchors (type 1) are resolved to contacts in one batch lookup, and
 * anchor groups (type 2) are turned into conversations. Entries are added in the order of the
 * server list, and each one is tagged with the list's sort type.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.live.livehostimpl.share.IHostShareNetworkApi

suspend fun PreGetAnchorShareListCoroutine() {
    // Cleared first, so earlier results never stay behind, even when the method returns early.
    SelectedContacts.contacts.clear()
    val input =  ServiceLocator12.getInstance().getService<IHostShareNetworkApi>().getAnchorShareList()
    val indexMap = LinkedHashMap<String, Int>()
    // Only type-1 entries with a non-zero anchorId need a contact lookup.
    val list2 = input.data.anchorShareList.filter { it.anchorShareType == 1 }.filter { it.anchorId != 0L }
    val list3 = ArrayList<String>(CollectionUtils2.capacityFor(list2, 10))
    for (item in list2) {
        list3.add(item.anchorId.toString())
    }

    // With no user ids, this returns before the loop below, so no group entries are added either.
    if (list3.isEmpty()) return
    val contacts = ContactServiceHolder.getInstance().contactBizService().getBaseContacts(list3)
    // Maps each uid to its position in contacts. A later duplicate uid replaces the earlier one,
    // and a null uid is skipped.
    for ((index, item) in contacts.withIndex()) {
        val uid = item.uid
        uid?.let { indexMap.put(it, index) }
    }

    val list = input.data.anchorShareList
    val listItemType = input.data.anchorShareSortType
    for (item in list) {
        val anchorShareType = item.anchorShareType
        when (anchorShareType) {
            1 -> {
                // An anchor whose contact was not returned, or whose anchorId is 0, has no index
                // and is skipped. For example, if ids [5, 7] return only uid 7, then only anchor 7
                // is added.
                indexMap[item.anchorId.toString()]?.let {
                    val baseContact = ListProtector.get(contacts, it) as BaseContact
                    baseContact.relationListItemType = listItemType
                    SelectedContacts.contacts.add(baseContact)
                }
            }
            // Types other than 1 and 2 are ignored.
            2 -> {
                item.anchorGroup?.let {
                    val conversation = IMConversation()
                    conversation.conversationId = it.anchorGroupId.toString()
                    conversation.conversationName = it.anchorGroupName
                    conversation.conversationMemberCount = it.anchorGroupMemberCount.toInt()
                    val urlModel = UrlModel()
                    urlModel.urlList = listOf(it.anchorGroupAvatarUrl)
                    conversation.conversationAvatar = urlModel
                    conversation.relationListItemType = listItemType
                    SelectedContacts.contacts.add(conversation)
                }
            }
        }
    }
}
