/*
 * Loads one page of school groups for a paged list and resumes the continuation with an error,
 * empty data, a page carrying a next token, or final data. The first page reads the
 * enter-group-chat timestamp and caches it in enterGroupChatTimestamp for later pages. Groups
 * become SchoolGroupItem entries, with section headers inserted between sections and capped at two
 * per listing by sectionHeaderCount. The group count and section info in state are updated along
 * the way.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListViewModel
import com.ss.android.ugc.profile.platform.exp.CampusGroupChatConfig
import java.io.IOException
import kotlin.coroutines.resume

internal suspend fun SchoolGroupsListViewModel.fetchSchoolGroupsSuspend(
    pageToken: PageToken,
    state: SchoolGroupsListState,
    continuation: ResumableContinuation<PagedResult<PageToken>>,
) {
    val response = try {
        // Later pages reuse the first page's cached timestamp, so every page of one listing
        // queries with the same createTime even if the stored preference changes; the preference
        // is read again only if nothing was cached.
        val createTime =
            if (pageToken.token.isEmpty()) {
                // first page
                SchoolGroupChatStore.preferences().getLong(
                    "timestamp_of_enter_group_chat",
                    0L,
                )
                    .also { enterGroupChatTimestamp = it }
            } else {
                // loading more pages
                enterGroupChatTimestamp
                    ?: SchoolGroupChatStore.preferences().getLong(
                        "timestamp_of_enter_group_chat",
                        0L,
                    )
            }
        // The page size is the fetchCount of the campus_group_chat setting, with
        // CampusGroupChatSettings.DEFAULT used when the lookup returns null.
        schoolGroupsApi.value?.getSchoolGroups(
            state.groupFetchScene.value,
            state.schoolId,
            pageToken.token,
            (
                SettingsManager.LIZLLL().LJIIIIZZ(
                    "campus_group_chat",
                    CampusGroupChatConfig::class.java,
                    CampusGroupChatSettings.DEFAULT,
                ) ?: CampusGroupChatSettings.DEFAULT
                ).fetchCount,
            createTime,
        )
    } catch (e: ApiServerException) {
        // Only ApiServerException and IOException are caught here; other exceptions propagate to
        // the caller.
        logger.LIZLLL("SchoolGroupsListViewModel", e)
        // The continuation is resumed with the error first, and the count is marked failed
        // afterwards.
        return continuation.resume(PagedError(e))
            .also { setState { copy(numberOfSchoolGroups = AsyncFail(e)) } }
    } catch (e: IOException) {
        logger.LIZLLL("SchoolGroupsListViewModel", e)
        return continuation.resume(PagedError(e))
            .also { setState { copy(numberOfSchoolGroups = AsyncFail(e)) } }
    }

    // A missing total leaves the previous count in place.
    response?.total?.let { setState { copy(numberOfSchoolGroups = AsyncSuccess(it)) } }
    val groupItems =
        response?.run {
            val isFirstPage = pageToken.token.isEmpty()
            // A missing or empty groups list yields null, which ends in empty data below.
            groups.orEmpty().takeIf { it.isNotEmpty() }?.let { campusGroups ->
                val myAndOthersSectionInfo =
                    (sectionInfo ?: state.sectionInfo).also { oldSectionInfo ->
                        sectionInfo?.let { newSectionInfo ->
                            setState { copy(sectionInfo = newSectionInfo) }
                        }
                    }
                // Section counts from this response take priority over those in state, and new
                // ones are saved to state. Counts of 3 and 5 give headers, and so does missing
                // info, because null != 0 holds for both.
                val needSectionHeader =
                    // no headers when either section is known to be empty
                    myAndOthersSectionInfo?.myCnt != 0 && myAndOthersSectionInfo?.othersCnt != 0
                if (needSectionHeader) {
                    // The counter lives on the view model across pages, so it restarts only when a
                    // first page loads.
                    if (isFirstPage) sectionHeaderCount = 0
                    buildList<SchoolGroupsListItem> {
                        // A continuing page starts from the section of the last group already
                        // listed, so it gets no repeated header when it begins in the same
                        // section.
                        var lastSectionType: GroupSectionType? =
                            state.listState.items?.lastOrNull {
                                it is SchoolGroupItem
                            }?.let {
                                it as SchoolGroupItem
                            }
                                ?.let {
                                    GroupSections.sectionOf(it.group)
                                }
                        // On a first page, items left from an earlier listing must not suppress
                        // the opening header.
                        if (isFirstPage) {
                            lastSectionType = null
                        }
                        for (campusGroup in campusGroups) {
                            val sectionType =
                                GroupSections.sectionOf(campusGroup)
                            // at most two section headers are added
                            if (sectionHeaderCount < 2 && lastSectionType != sectionType) {
                                // Example: sections A, A, B on a first page give header A, two
                                // items, header B, one item; any later section change adds no
                                // header.
                                add(SectionHeaderItem(sectionType))
                                sectionHeaderCount++
                            }
                            add(SchoolGroupItem(campusGroup))
                            lastSectionType = sectionType
                        }
                    }
                } else {
                    // Without headers, each group becomes a plain SchoolGroupItem.
                    campusGroups.map { SchoolGroupItem(it) }
                }
            }
        }
    // A null response and an empty group list both resume with empty data and no next token.
    if (groupItems == null || groupItems.isEmpty()) {
        return continuation.resume(PagedData(emptyList()))
    }
    // A next page is offered only when hasMore is true and nextPageToken is non-empty; otherwise
    // the items are delivered as final data.
    response?.takeIf {
        it.hasMore && it.nextPageToken.isNotEmpty()
    }?.let { nonNullResponse ->
        PagedResult.page(nextPageToken = PageToken(nonNullResponse.nextPageToken), data = groupItems)
    }?.also {
        continuation.resume(it)
    } ?: continuation.resume(PagedData(groupItems))
}
