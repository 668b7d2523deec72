/*
 * Searches the user's contacts for invite rows. The first search loads all users from the user
 * service and caches them, and each search matches the query against that cache. Matching users,
 * minus the current user, go through InviteItemFactory and are rewritten as search-page rows
 * marked with is_search. lastResults keeps the latest rows. When nothing matches, the result is a
 * single empty-state item instead of an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class InviteSearchDataSource(
    uu: ConfirmSharePresenterState,
    uxh: BaseProtocolConfig,
) : NoOpDataSource(uu, uxh) {

    var cachedUsers: List<IMUser>? = null
    var lastResults: List<SelectorContactItem> = emptyList()
    val selfUid: String by lazy {
        CooperationSimpleHelper.getCurrentUid()
    }

    override suspend fun search(query: String): SearchResult3 {
        // The user list is fetched only on the first search and reused afterwards.
        val empty = cachedUsers ?: run {
            ContactServiceHolder.instance().userService().getAllUsersCached().also { cachedUsers = it }
        }
        val searched = ContactServiceHolder.instance().userService().getUsersByIds(query, empty, true)
        // Drops the current user so people cannot invite themselves.
        val filtered0 = searched.filter { (it as BaseContact).uid != selfUid }
        return try {
            val items = buildItems(filtered0)
            // Keeps only contact rows, which drops the section header that buildInviteItems adds.
            val contactItems = items.filterIsInstance<SelectorContactItem>()
            val filtered = contactItems.map { item ->
                SelectorContactItem.copyWith(
                    item,
                    PageInfo5(
                        type = ContentPageType.TYPE_SEARCH_PAGE,
                        tabKey = "",
                    ),
                    null,
                    false,
                    item.extras.plus("is_search" to true),
                    query,
                    false,
                    false,
                    false,
                    false,
                    false,
                    63998,
                )
            }
            lastResults = filtered
            // When no contacts match, one empty-state row is returned so the list is never blank.
            val result: List<SelectorItem> = if (filtered.isEmpty()) {
                listOf(EmptyStateItem(AppContextHolder0.appContext.getString(R.string.jww)))
            } else {
                filtered
            }
            SearchSuccessResult(list = result)
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }

    fun buildItems(contacts: List<IMContact>): List<SelectorItem> {
        // Selection comes from the list state's current page. When there is no page, nothing is
        // marked selected or disabled by selection.
        val currentIds = listState.chatInfo?.getCurrentPage()?.selectedItems?.map { it.id }
        return InviteItemFactory.buildInviteItems(
            context = chatContext.getFactory().getContext(),
            selectedIds = currentIds,
            contacts = contacts,
        )
    }
}
