/*
 * Builds the friend-selector list for a tab in one suspend pass. It awaits four user sources from
 * the view model one after another, splits the share panel users by follow status, and runs three
 * merged groups through partitionContacts. The enabled and disabled halves become suggested items.
 * The list is laid out as a sticky-top block, an optional suggested section and a trailing loading
 * item, then stored as resultItems and returned.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class FriendContentRealRefreshCoroutine(
    private val viewModel: SuggestedContactsViewModel,
) {
    suspend fun run(): List<SelectorItem> {
        TraceSection.begin("FriendContentTabDataSourceProtocol@b484.realRefresh\$1")
        val recommendUsers = viewModel.loadRecommendedUsers()
                val whiteList = viewModel.loadContactSelector()
                val stickyTop = viewModel.loadSharePanelUsers()
                val friendsResult = viewModel.loadFriendsCandidates()
                // A failed friends-candidates load counts as no candidates, so the rest of the
                // list still builds; getOrThrow is reached only on success.
                val friendsUsers = if (friendsResult.isFailure) emptyList() else friendsResult.getOrThrow()

                val dataSources = UserDataSources(
                    recommendUsers = recommendUsers,
                    contactSelectorUsers = whiteList,
                    sharePanelUsers = stickyTop,
                    friendsCandidates = friendsUsers,
                )

                data class FriendCandidateGroup(val enabled: List<IMUser>, val disabled: List<IMUser>)

                // Users whose followStatus counts as following go to enabled and the rest to
                // disabled, keeping input order within each half.
                fun splitByFollow(users: List<IMUser>): FriendCandidateGroup {
                    val following = mutableListOf<IMUser>()
                    val notFollowing = mutableListOf<IMUser>()
                    users.forEach {
                        if (FollowStatusHelper2.isFollowing(it.followStatus)) following.add(it) else notFollowing.add(it)
                    }
                    return FriendCandidateGroup(following, notFollowing)
                }

                val friendCandidates = splitByFollow(stickyTop)
                val enabledFriendCandidates = friendCandidates.enabled
                val disabledFriendCandidates = friendCandidates.disabled

                // Only the first users that are not followed are taken
                val disabledLimit = 50

                val mergedRecommendGroups = viewModel.partitionContacts(dataSources.recommendUsers)
                // Friends candidates and followed share panel users are partitioned together as
                // one group.
                val mergedSelector = viewModel.partitionContacts(dataSources.friendsCandidates + enabledFriendCandidates)
                // With 70 not-followed share panel users, users 51 to 70 never reach
                // partitionContacts.
                val mergedList3Groups = viewModel.partitionContacts(disabledFriendCandidates.take(disabledLimit))

                val mergeListOnline = mergedRecommendGroups.enabledUsers
                val whiteListOnline = mergedSelector.enabledUsers + mergeListOnline
                val stickyTopOnline = mergedList3Groups.enabledUsers + whiteListOnline

                // Concatenation order sets priority because distinctBy keeps the first user per
                // uid. A uid found in both the capped share-panel group and the recommended group
                // stays at its share-panel position. Users with a null uid all share the key null,
                // so only the first of them survives.
                val distWhiteListOnline = stickyTopOnline.distinctBy { it.uid }
                // Only the recommended group's uids go into this set, and null uids are skipped.
                val accIdListWhiteListOnline = mergedRecommendGroups.enabledUsers.mapNotNull { it.uid }.toSet()
                val suggestedItems = viewModel.buildSuggestedItems(distWhiteListOnline, accIdListWhiteListOnline)

                val mergeListOffline = mergedRecommendGroups.disabledUsers
                val whiteListOffline = mergedSelector.disabledUsers + mergeListOffline
                val stickyTopOffline = mergedList3Groups.disabledUsers + whiteListOffline

                // The enabled and disabled sides are deduplicated separately and never against
                // each other.
                val distWhiteListOffline = stickyTopOffline.distinctBy { it.uid }
                val accIdListWhiteListOffline = mergedRecommendGroups.disabledUsers.mapNotNull { it.uid }.toSet()
                val disabledItems = viewModel.buildSuggestedItems(distWhiteListOffline, accIdListWhiteListOffline)

            val builder = ListFactory.newBuilder()
                val stickyTopUsers = dataSources.contactSelectorUsers
                val stickyTopItems = mutableListOf<SelectorItem>()
                // The header needs the flag on, non-blank text and at least one user; these users
                // are the contactSelectorUsers, not the share panel users split above.
                if (viewModel.stickyTopEnabledLazy.value && viewModel.stickyTopTextLazy.value.isNotBlank() && stickyTopUsers.isNotEmpty()) {
                    stickyTopItems.add(
                        0,
                        SelectorListIndexItem(
                            title = viewModel.stickyTopTextLazy.value,
                            headerStyle = defaultHeaderStyle(),
                            trackType = 4
                        )
                    )
                }
                // Every contact-selector user gets an item tagged stick_to_top, even when the
                // header was skipped.
                stickyTopItems.addAll(
                    stickyTopUsers.map { user ->
                        createUserItem(
                            user = user,
                            reasonData = null,
                            selectorSource = viewModel.relatedFriendsListSource,
                            selectContactFrom = null,
                            extras = mapOfPairs(
                                "index" to "stick_to_top",
                                "index_tag" to "stick_to_top"
                            ),
                            cardStyleType = 5
                        )
                    }
                )
                // This is also inserted at index 0, after the header, so the block reads reason,
                // header, then users.
                viewModel.stickUidsLazy.value?.let { reason ->
                    stickyTopItems.add(
                        0,
                        RecommendReasonItem(
                            coverUrl = reason.coverUrl,
                            text = reason.text,
                            schemaUrl = reason.schemaUrl
                        )
                    )
                }
                builder.addAll(stickyTopItems)
                // The header is shown only if at least one item was built, and enabled items come
                // before disabled ones.
                if (suggestedItems.size + disabledItems.size > 0) {
                    builder.add(
                        SelectorListIndexItem(
                            title = ViewHelper3.appContext.getString(R.string.gvh),
                            headerStyle = defaultHeaderStyle(),
                            trackType = 4
                        )
                    )
                    builder.addAll(suggestedItems)
                    builder.addAll(disabledItems)
                }
                // The loading item is always appended last, even when every other section is
                // empty.
                builder.add(LoadingStatusItem(ViewHelper3.appContext.getString(R.string.gk5)))

                // Contact items with neither a name nor a subtitle are dropped
                val list = ListFactory.build(builder).filterNot { item ->
                    item is SelectorContactItem && item.displayName.isEmpty() && item.subtitle.isNullOrEmpty()
                }
                viewModel.resultItems = list
                TraceSection.end("FriendContentTabDataSourceProtocol@b484.realRefresh\$1")
                return list
    }
}
