/*
 * Drives a contact selector's related-friends panel. When a contact is picked, it gathers that
 * contact's related users, drops any already selected or excluded, flags those that are selectable
 * in the friends tab, and loads them under a header into page 0 of the friends tab. Unselecting
 * the contact that produced the panel reloads that page with no items. onContactAction is the
 * shared path, reached from setContactSelected and, at most once per presenter, from
 * dispatchActionEvent when exactly one id is preselected. The lazily built tracker keeps pendingId
 * and lastSelectedId, which tie a selection to its panel, and times each build for reporting.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class ContactSelectorPresenter(e: ContactSelectorConfig, prot_ut: PrivateGroupInteractProtocolConfig) : BaseOutNav(e, prot_ut) {

    /**
     * 选中某个联系人初始化完成后是否需要构造选择了一个人后的页面
     */
    var hasBuildAfterSelectUser = false

    val protocolConfig: PrivateGroupInteractProtocolConfig = prot_ut

    /**
     * Each lazy value below is computed on first access and then kept, so later changes to the
     * selection cache or the config are not seen.
     */
    val tracker = lazy { RelatedFriendsTracker(this) }
    val currentSelection = lazy { selectionCache.chatInfo?.getCurrentSelection().orEmpty() }
    val selectedIdList = lazy { selectionCache.chatInfo?.getSelectedIdList().orEmpty() }
    /**
     * A null exclude list becomes empty, so the filter in onContactAction can always test
     * membership.
     */
    val excludedUids = lazy {
        if (config.getExcludeUsers() == null) emptyList<String>() else config.getExcludeUsers()!!
    }
    /**
     * True only when chat info exists and reports a selection source; when false, onContactAction
     * does nothing.
     */
    val singleSelectEnabled = lazy {
        selectionCache.chatInfo?.getSelectionSource() != null
    }

    /**
     * If exactly one id is preselected, finds the matching loaded item and replays it as
     * HAS_ONE_SELECTED_CONTACT_AFTER_LOADED. The flag is set even when no item matches, so a later
     * state does not retry.
     */
    override fun dispatchActionEvent(jrj: ContactListState) {
        val items = jrj.items
        if (items != null) {
            // 当前只选择了一个人
            if (!hasBuildAfterSelectUser && selectedIdList.value.size == 1) {
                hasBuildAfterSelectUser = true
                val contactId = selectedIdList.value.firstOrNull()
                items.firstOrNull { it.contactId == contactId }?.let { contactItem ->
                    onContactAction(
                        contactItem,
                        ContactAction.HAS_ONE_SELECTED_CONTACT_AFTER_LOADED
                    )
                }
            }
        }
    }

    /**
     * Returns true only for a search contact that is currently selected and not disabled; every
     * non-search item gives false.
     */
    override fun isContactSelected(c: SelectorContactItem): Boolean {
        return isSearchContact(c) && c.isCurrentSelected && !c.isCurrentDisable
    }

    /**
     * Maps true to SELECT_CONTACT and false to UNSELECT_CONTACT; both go through the same gate in
     * onContactAction.
     */
    override fun setContactSelected(c: SelectorContactItem, z: Boolean) {
        onContactAction(
            contactItem = c, action = if (z) {
                ContactAction.SELECT_CONTACT
            } else {
                ContactAction.UNSELECT_CONTACT
            }
        )
    }

    /**
     * Runs the base deselection first. Any disabled item is then reported through reportClick, an
     * enabled search item makes the proxy show its empty state, and an enabled non-search item
     * gets nothing more.
     */
    override fun deselectContact(c: SelectorContactItem) {
        super.deselectContact(c)
        if (isSearchContact(c)) {
            if (c.isCurrentDisable) {
                reportClick(c, config)
            } else {
                imHost.imProxy?.showEmptyState()
            }
        } else {
            if (c.isCurrentDisable) {
                reportClick(c, config)
            }
        }
    }

    fun onContactAction(contactItem: SelectorContactItem, action: ContactAction) {
        // Passes only with an empty current selection and a selection source. Beyond that, an
        // unselect always passes, while a select is blocked only for a content-page item when the
        // setting is above 0. Example: setting 1, content-page item, SELECT_CONTACT is blocked;
        // UNSELECT_CONTACT passes.
        val canSelectSelectedContact = currentSelection.value.isEmpty() && singleSelectEnabled.value &&
                (action == ContactAction.UNSELECT_CONTACT || contactItem.pageInfo.pageType != ContactPageType.TYPE_CONTENT_PAGE || FypInviteFeatureSetting.setting.value <= 0)
        if (!canSelectSelectedContact) return
        tracker.value.let {
            if (action == ContactAction.SELECT_CONTACT || action == ContactAction.HAS_ONE_SELECTED_CONTACT_AFTER_LOADED) {
                // A search item tagged as the search page's default item only rebinds the footer
                // to the friends content page and builds no panel.
                if (isSearchContact(contactItem) && (contactItem?.extMap?.get("is_search_page_default_item") == "1")) {
                    imHost.imProxy?.bindFooter(
                        ContactGroupInfo(
                            ContactPageType.TYPE_CONTENT_PAGE,
                            TabKey.TAB_KEY_FRIENDS.getValue()
                        )
                    )
                    return
                } else {
                    // 开始数据构造时埋点
                    if (isSearchContact(contactItem)
                        || getSelectedUsers(config).isEmpty() // 第一次选中返回空集合
                        || action == ContactAction.HAS_ONE_SELECTED_CONTACT_AFTER_LOADED // 接口返回后有且只选中了一个
                    ) {
                        // reportShow measures the duration from this stamp, and the panel is
                        // loaded later only while pendingId still names this contact.
                        it.pendingStartTime = System.currentTimeMillis()
                        it.pendingId = contactItem.contactId
                    } else {
                        // A non-search pick made while others are already selected builds nothing,
                        // so only a first pick or a search pick drives the panel.
                        return
                    }
                }
            } else {
                // Unselecting the contact whose panel is shown clears lastSelectedId and reloads
                // page 0 of the friends tab with null items.
                if (contactItem.contactId == it.lastSelectedId) {
                    it.lastSelectedId = ""
                    imHost.imProxy?.loadPage(
                        index = 0,
                        tabKey = TabKey.TAB_KEY_FRIENDS.getValue(),
                        items = null,
                        callback = RemoveFilterAction(it)
                    )
                }
                // Unselect always returns here without building a panel.
                if (contactItem.contactId == it.pendingId) it.pendingId = ""
                return
            }

            // The server list is looked up by the contact id parsed as Long, where a non-numeric
            // id becomes a null key. A missing or empty server list falls back to the local
            // RELATED_FRIENDS map, then to empty. Users already selected or excluded are dropped,
            // and any that toIMUser maps to null are skipped.
            val dataFromService = (
                RelatedFriendsDataMgr.data?.relatedUserListMap?.get(contactItem.contactId.toLongOrNull())
                    ?.userList.takeIf { list -> list?.isNotEmpty() ?: false } // 后台有值

                    // 若后台没有值，则使用本地消息发送后数据
                    ?: RelatedFriendsDataMgr.RELATED_FRIENDS[contactItem.contactId]
                    ?: emptyList()
                )
                // 已选联系人
                .filter { itr -> !(itr.uid in getSelectedUsers(config)) }
                .filter { user -> !(user.uid in excludedUids.value) }
                .mapNotNull { IMUser.toIMUser(it.toUser()) }

            // This tag lets isRelatedFriendItem recognise both the rows and the header built here.
            val relatedFriendExtMap = mapOf(
                "is_related_friend_item" to "1",
            )

            // Every row gets selectMaxCountReached, which is true when the selected count is at or
            // above maxCount; for example, 9 selected with a maxCount of 9 marks every row.
            val items: List<SelectorContactItem> = dataFromService.map {
                it.toContactItem(
                    protocolConfig = protocolConfig,
                    extMap = relatedFriendExtMap
                ).copyWith(
                    selectMaxCountReached = getSelectedUsers(config).size >= config.getFactory().chatConfig.maxCount
                )
            }
            // A missing proxy, page or tab gives an empty list, so no row is flagged.
            val selectableContactIds = imHost.imProxy?.getCurrentPage()
                ?.contactsByTab
                ?.get(TabKey.TAB_KEY_FRIENDS.getValue())
                .orEmpty()
                .filter { it.isSelectable }
                .map { it.contactId }
            // A row is flagged isInContactsIntersection when its id is among the selectable
            // friends; all other rows pass through unchanged.
            val correctItems = items.map { correctItem ->
                if (correctItem.contactId in selectableContactIds) {
                    correctItem.copyWith(isInContactsIntersection = true)
                } else {
                    correctItem
                }
            }
            // The panel is shown only if related users remain and pendingId still matches this
            // contact.
            if (correctItems.isNotEmpty() && contactItem.contactId == it.pendingId) {
                imHost.imProxy?.bindFooter(
                    ContactGroupInfo(
                        ContactPageType.TYPE_CONTENT_PAGE,
                        TabKey.TAB_KEY_FRIENDS.getValue()
                    )
                )
                // Stored so that a later unselect of this contact tears the panel down.
                it.lastSelectedId = contactItem.contactId
                val listIndexItem = SelectorListIndexItem(
                    index = appContext.getString(R.string.gk6),
                    uiConfig = createHeaderUiConfig(),
                    extMap = relatedFriendExtMap
                )
                val pageItems = ArrayList<SelectorItem>()
                // The header goes first and the rows follow, so 3 related users give a 4-item
                // page.
                ListProtector.add(pageItems, 0, listIndexItem)
                pageItems.addAll(correctItems)
                imHost.imProxy?.loadPage(
                    index = 0,
                    tabKey = TabKey.TAB_KEY_FRIENDS.getValue(),
                    items = pageItems,
                    callback = RemoveFilterCallback(it)
                )
                // 打点
                it.reportShow(correctItems.size, contactItem)
            } else {
                // An empty result is still reported with size 0; a non-empty result whose
                // pendingId no longer matches is not reported.
                if (correctItems.isEmpty()) it.reportShow(0, contactItem)
            }
        }
    }
}
