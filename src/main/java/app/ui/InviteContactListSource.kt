/*
 * Supplies the contact list for inviting friends to a collection. The first load pulls contacts
 * from the user service and the share panel, drops the current user, sorts them and turns the
 * followed users into selector rows. Later loads reuse the cached users instead of fetching again.
 * loadItems and buildItems share isFirstLoad and cachedUsers, and buildItems clears isFirstLoad.
 * So the first build marks selection from the data model's ids, and every later build uses the
 * list state's current page selection.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import Y.AComparatorS30S0000000_14

class InviteContactListSource(
    val template: BaseInviteTemplate,
    val config: CollectionInviteFriendConfig,
) : NoOpPagedDataSource(config) {

    var cachedUsers: List<IMUser> = emptyList()
    var isFirstLoad = true
    /**
     * Read once, on first access, and kept afterwards; it is null when the factory has no data
     * model.
     */
    val selectedIds: List<String>? by lazy {
        template.getFactory().dataModel?.getSelectedIdsArray()
    }
    val sharePanel by lazy {
        pluggableSpi(SharePanelService::class.java)
    }
    val selfUid by lazy {
        CooperationSimpleHelper.getCurrentUid()
    }

    override fun createView(): View {
        val status = StatusView4(template.getFactory().getContext(), null, 6)
        val statusModel = StatusModel()
        val iconBuilder = DrawableBuilder()
        iconBuilder.resId = R.drawable.mi
        val icon = iconBuilder.build(template.getFactory().getContext())
        statusModel.type = 2
        statusModel.icon = icon
        statusModel.titleRes = R.string.sca
        statusModel.descRes = R.string.sc_
        status.setStatus(statusModel)
        return status
    }

    override suspend fun loadItems(): SearchResult3 {
        // The first call always fetches. A later call fetches again only when the cache is empty,
        // for example after a first load that found no followed users.
        if (!isFirstLoad && cachedUsers.isNotEmpty()) {
            return SearchSuccessResult(list = buildItems(cachedUsers))
        }
        val userList = ContactServiceHolder.instance().userService()
            .loadContacts("im_share", selectedIds, true, false, false)
        val panel = sharePanel
        // Without a share panel service there are no contacts. buildItems then returns an empty
        // list and still clears isFirstLoad, with an empty cache.
        val sorted: List<IMContact> = if (panel == null) {
            emptyList()
        } else {
            val contacts = panel.fetchContacts(
                0,
                false,
                true,
                true,
                60,
                false,
                true,
                userList,
                true,
            ).orEmpty()
            ListUtils17.sortWith(
                AComparatorS30S0000000_14(2),
                contacts.filterNot { (it as BaseContact).uid == selfUid },
            ).orEmpty()
        }
        // Only building the rows is turned into an error result; failures in loadContacts or
        // fetchContacts propagate to the caller.
        return try {
            SearchSuccessResult(list = buildItems(sorted))
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }

    fun buildItems(contacts: List<IMContact>): List<SelectorItem> {
        // The first build takes its selection from the data model. Later builds take it from the
        // rows currently selected on the page, so user choices survive reloads from the cache.
        val dataIds = if (isFirstLoad) {
            selectedIds
        } else {
            listState.chatInfo
                ?.getCurrentPage()
                ?.selectedItems
                ?.map { it.id }
        }
        // Only IMUsers with a non-empty uid and follow status 2 are kept, and these are what gets
        // cached.
        val followed = contacts
            .filterIsInstance<IMUser>()
            .filter { StringUtils.isNotEmpty(it.uid) && it.followStatus == 2 }
        val items = InviteItemFactory.buildInviteItems(
            context = template.getFactory().getContext(),
            selectedIds = dataIds,
            contacts = followed,
        )
        // The first full load is cached for later reloads.
        if (isFirstLoad) {
            cachedUsers = followed
            isFirstLoad = false
        }
        return items
    }
}
