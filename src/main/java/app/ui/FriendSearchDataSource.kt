/*
 * Supplies the cells and row decorations for a friend search screen in a contact selector. With an
 * empty query it shows a header plus the friends-tab contacts tagged combined_suggested. These
 * come from onTabData or, failing that, from a lazy lookup in the chat context's item list. A
 * non-empty query goes to the pluggable search API. Each user result stores recommendation data in
 * matchedFriends under its uid, and bindRecommendView later reads that map to fill a row's
 * mutual-friend, reason and follower views. A uid shows nothing until a search has recorded it.
 * createCell adapts every contact item for the search page and highlights ids found among the
 * current page's contacts.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.Avatars
import com.ss.android.ugc.aweme.im.saas.host.api.feature.recommend.RecommendFeature
import com.ss.android.ugc.aweme.newselector.repository.RelatedFriendStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.api.IFfpSearchApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class FriendSearchDataSource(
    chatContext: ChatContext?,
    config: FriendSearchConfig
) : NoOpDataSource(chatContext, config) {

    val searchConfig = config
    
    /**
     * Cached suggestions for the empty-query list. Null means not loaded yet, which triggers the
     * lookup in buildCells; an empty list stays cached.
     */
    var friendContacts: List<SelectorContactItem>? = null
    
    /**
     * Insertion-ordered and synchronized per call. Later searches overwrite entries for the same
     * uid, and nothing here removes them.
     */
    val matchedFriends: MutableMap<String, SelectorCellRecommendData> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * May be null, in which case searchFriends returns an error result instead of searching.
     */
    val ffpSearchApi = IFfpSearchApi::class.java.pluggableSpiForReal()

    override fun createStatusView(): View {
        val view = StatusView4(chatContext.factory.context).apply {
            setTopMargin(DpConverter2.dp(200))
            setStatus(StatusModel().also { EmptyStateHelper.setupSearchEmptyState(it) })
        }
        return view
    }

    /**
     * Builds the default list: an index header followed by one cell per cached suggestion.
     */
    override fun buildCells(): List<SelectorItem> {
        return buildList {
            // Runs only while no tab data is cached. If the friends tab's content is not a
            // SuggestedContactsViewModel, the cache stays null and the lookup repeats on the next
            // call.
            if (friendContacts == null) {
                // Combined suggested friends from the friends tab
                friendContacts = (chatContext.itemList as ContactSelectorItems)
                    .items
                    .find { it.tabInfo.key == TabKey.TAB_KEY_FRIENDS.value }
                    ?.content
                    ?.let { vm ->
                        (vm as? SuggestedContactsViewModel)?.contacts
                            ?.filterIsInstance<SelectorContactItem>()
                            ?.filter { it.extras["index_tag"] == "combined_suggested" }
                    }
            }

            // Cells get an empty query and isDefault = true. The header is added only when at
            // least one cell exists.
            friendContacts
                ?.map { createCell(it, "", matchedUids, isDefault = true) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { cells ->
                    add(SelectorListIndexItem(
                        text = appContext.getString(R.string.gvh),
                        sectionUIConfig = getSectionUIConfig()
                    ))
                    addAll(cells)
                }
        }
    }

    /**
     * Recomputed on every read from the shared chat info, and empty when any link in the chain is
     * null.
     */
    val matchedUids: Set<String>
        get() = LiveCenterDataManager.chatInfo
            ?.currentPage
            ?.contacts
            ?.map { it.contactId }
            ?.toSet() ?: emptySet()

    /**
     * Missing tabs or a missing friends tab leave the existing cache unchanged.
     */
    override fun onTabData(state: ContactListState) {
        val all = state.tabs ?: return
        val friends = all[TabKey.TAB_KEY_FRIENDS.value] ?: return
        
        // Replaces the cache with the tagged friends, in their original order.
        friendContacts = buildList {
            friends.forEach {
                if (it.extras["index_tag"] == "combined_suggested") {
                    add(it)
                }
            }
        }
    }

    override suspend fun searchFriends(query: String): SearchResult3 {
        // An empty query returns the default list without calling the API.
        if (query.isEmpty()) {
            return SearchSuccessResult(buildCells())
        }
        val result = ffpSearchApi?.search(query, emptyMap())
            ?: return SearchErrorResult(error = Exception("ffpSearchApi is null"))

        return result.fold(
            onSuccess = { items ->
                buildList {
                    // Titles become index headers flagged as search-page items, users become
                    // contact cells, and any other item type is dropped.
                    items.forEach { item ->
                        val cellItem = when (item) {
                            is SearchTitleItem -> SelectorListIndexItem(
                                text = appContext.getString(item.section.textRes),
                                sectionUIConfig = getSectionUIConfig(),
                                extras = mapOf("is_search_page_item" to "1")
                            )
                            is UserHolder3 -> {
                                val user = item.user
                                // Stored before conversion, so a user whose IM conversion returns
                                // null is skipped by return@forEach but still keeps its
                                // recommendation data.
                                matchedFriends[user.uid] = createRecommendData(user)
                                val immUser = IMUserConverter2.toImUser(user)
                                    ?: return@forEach
                                
                                val contactItem = immUser.toSelectorContactItem(
                                    SelectorMentionSourceInspector(ContentPageType.TYPE_SEARCH_PAGE, ""),
                                    searchConfig,
                                    extras = mapOf(
                                        "index_tag" to item.sectionType,
                                        "is_search_page_default_item" to "0"
                                    )
                                )
                                // contact = true forces the HIGHER layout variant for search hits.
                                createCell(
                                    item = contactItem,
                                    query = query,
                                    matchedUids = matchedUids,
                                    contact = true,
                                    isDefault = false
                                )
                            }
                            else -> null
                        }
                        cellItem?.let { add(it) }
                    }
                }.let { cells ->
                    SearchSuccessResult(cells)
                }
            },
            onFailure = { exception ->
                SearchErrorResult(error = exception as? Exception ?: Exception(exception))
            }
        )
    }

    /**
     * Builds follower text and caches mutual users as a side effect for the returned row data.
     */
    private fun createRecommendData(user: User): SelectorCellRecommendData {
        val matched = user.matchedFriendStruct
        // Follower text is only shown for "more friends" users without a matched friend struct
        val followText = if (user.matchedFriendStruct == null &&
            getRelationSection(user) == RelationSection.MORE_FRIENDS
        ) {
            // Joins the labels with a middle dot. For example, leading "A" and trailing "B" give
            // "A · B", while only trailing "B" gives " · B".
            val builder = StringBuilder()
            val leading = getImFriendsService()?.getLeadingLabel(user)
            if (!leading.isNullOrEmpty()) {
                builder.append(leading)
            }
            val trailing = getImFriendsService()?.getTrailingLabel(user)
            if (!trailing.isNullOrEmpty()) {
                builder.append(" \u00b7 ")
                builder.append(trailing)
            }
            builder.toString()
        } else ""
        
        // Mutual users are written to RelatedFriendsDataMgr under the uid. Null users are dropped,
        // and a missing medium avatar yields Avatars(null, null).
        if (matched != null) {
            val mutualStruct = matched.mMutualStruct
            if (mutualStruct != null) {
                val dataMgr = RelatedFriendsDataMgr
                val key = user.uid
                val userList = mutualStruct.getUserList()
                val related: List<RelatedFriendStruct> = if (userList.isNullOrEmpty()) {
                    emptyList()
                } else {
                    userList.mapNotNull { mutualUser ->
                        mutualUser?.let { u ->
                            RelatedFriendStruct(
                                u.uid,
                                u.username,
                                null,
                                u.nickname,
                                u.avatarMedium?.let { medium ->
                                    Avatars(u.avatarThumb, medium)
                                } ?: Avatars(null, null)
                            )
                        }
                    }
                }
                if (related.isNotEmpty()) {
                    // A failed write is reported through the manager's monitor rather than thrown.
                    try {
                        if (related.isNotEmpty()) {
                            dataMgr.relatedFriendsMap[key] = related
                        }
                    } catch (e: Exception) {
                        dataMgr.monitor.reportError()
                    }
                }
            }
        }
        // followerText is an empty string whenever the more-friends rule above does not apply.
        return SelectorCellRecommendData(matchFriend = matched, followerText = followText, userToGetRecommendReason = user)
    }

    override fun bindRecommendView(contentView: FrameLayout, uid: String) {
        val recommend = matchedFriends[uid]
        // 0 and 8 are Android's View.VISIBLE and View.GONE values.
        ViewUtils5.setVisibility(if (recommend != null) 0 else 8, contentView)
        // The recommend layout is inflated only if one of its views is not already present, so
        // rebinding a recycled container does not inflate it twice.
        val visibility = if (recommend != null) {
            // Inflate the recommend layout on first bind
            if (contentView.findViewById<View?>(R.id.s67) == null) {
                ViewUtils5.inflate(R.layout.clw, ViewUtils5.getLayoutInflater(contentView.context), contentView)
            }
            0
        } else {
            8
        }
        ViewUtils5.setVisibility(visibility, contentView)
        if (recommend != null) {
            val matchedDescView = contentView.findViewById<MutualTagView?>(R.id.od7)
            val relationDescContainer = contentView.findViewById<TuxTextView?>(R.id.s67)

            recommend.matchFriend?.let { matched ->
                val mMutualStruct = matched.mMutualStruct
                // A mutual tag needs a struct with a positive total. Otherwise the reason view is
                // bound from the stored user.
                val hasMatchTag = mMutualStruct != null && mMutualStruct.getTotal() > 0
                ViewUtils5.setVisibility(if (hasMatchTag) 0 else 8, matchedDescView!!)
                ViewUtils5.setVisibility(if (!hasMatchTag) 0 else 8, relationDescContainer!!)
                
                if (hasMatchTag) {
                    matchedDescView.bind(mMutualStruct, 4)
                } else {
                    RecommendFeature.feature?.bind(relationDescContainer, recommend.userToGetRecommendReason)
                }
                
                if (matchedDescView.tvDesc.visibility == 0 && hasMatchTag) {
                    matchedDescView.tvDesc.maxLines = 1
                }
            } ?: run {
                // Without a matched struct, both the mutual tag and the reason view are hidden.
                ViewUtils5.setVisibility(8, matchedDescView!!)
                ViewUtils5.setVisibility(8, relationDescContainer!!)
            }

            val textView = contentView.findViewById<TextView?>(R.id.p9t)
            // The follower view shows only text that passes ConversationIdUtils.isValidId;
            // otherwise it is hidden.
            if (ConversationIdUtils.isValidId(recommend.followerText)) {
                ViewUtils5.setVisibility(0, textView!!)
                textView.text = recommend.followerText
            } else {
                ViewUtils5.setVisibility(8, textView!!)
            }
        }
    }

    /**
     * Returns a copy of the item adapted for the search page; the original item is not modified.
     */
    fun createCell(
        item: SelectorContactItem,
        query: String,
        matchedUids: Set<String>,
        contact: Boolean = false,
        isDefault: Boolean = false
    ): SelectorContactItem {
        // True when the item was already disabled or the selection has reached maxCount. For
        // example, maxCount 10 with 10 contacts selected disables every cell built afterwards.
        val disabled = !(!item.isCurrentDisable &&
                getSelectedContacts(chatContext).size < chatContext.factory.config.maxCount)
        val config = SelectorMentionSourceInspector(ContentPageType.TYPE_SEARCH_PAGE, "")
        val variant = if (contact) ContactVariant.HIGHER else item.layoutType
        // Highlights the row when its contactId is among the current page's contacts.
        val isSelected = matchedUids.contains(item.contactId)
        
        // Extras are merged, and the search-page keys override any existing entries with the same
        // names.
        return item.copyWith(
            contactGroupInfo = config,
            layoutType = variant,
            disable = false,
            extras = item.extras + mapOf(
                "is_search_page_item" to "1",
                "is_search_page_default_item" to if (!isDefault) "0" else "1",
            ),
            query = query,
            isSelectedNeedHighlight = isSelected,
            isCurrentDisable = disabled,
            isSearchPage = false,
            hasUnified = true,
            isSelect = false
        )
    }
}
