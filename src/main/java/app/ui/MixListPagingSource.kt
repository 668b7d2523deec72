/*
 * Supplies pages of playlist entries to the list inside MixListViewHolder, reading the holder's
 * ids, mixes, response and flags. onRefresh builds the first page from mixes already stored on the
 * holder, with no network call. For owners it puts a manage or add entry first, and when logged in
 * it may cut the list and append a show-all entry. onLoadMore takes the previous MixListResponse
 * as its cursor, requests the next page on an IO scheduler and resumes the continuation on the
 * main scheduler. Each path resumes with SuccessResult6 when more pages may follow, and with
 * LastPageResult otherwise.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import kotlin.coroutines.Continuation

class MixListPagingSource(
    val holder: MixListViewHolder,
    config: ListConfig3
) : BasePageSource(config) {
    override fun onLoadMore(continuation: Continuation<LoadResult<DiffItem2>>, cursor: Any) {
        // The cursor must be a MixListResponse, and any other type throws ClassCastException
        // before a request is built.
        val response = cursor as MixListResponse
        val call = if (holder.isSearch) {
            MixFeedApiHolder.apiInstance.searchLodeMore(
                holder.uid,
                response.cursor,
                10,
                16,
                holder.response?.keyWord ?: ""
            )
        } else {
            MixFeedApiHolder.api.getUserMixList(
                holder.uid, response.cursor, holder.secUid,
                LoginStateChecker.isLoggedIn(), null
            )
        }
        // In search mode hasMore is read from the previous response. When it is false, the built
        // call is never subscribed, so no request runs, and an empty last page ends paging.
        if (holder.isSearch) {
            if (response.hasMore) {
                call.subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
                    .subscribe({
                        continuation.resumeWith(
                            Result.success(SuccessResult6(null, it, holder.buildItems(it.mixList)))
                        )
                    }, { continuation.resumeWith(Result.failure(it)) })
            } else {
                continuation.resumeWith(Result.success(LastPageResult(ArrayList<DiffItem2>())))
            }
        } else {
            // In profile mode, success handling goes to PlayListLoadMoreCallback, which gets the
            // continuation; any error resumes it with a failure.
            call.subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                    PlayListLoadMoreCallback(holder, continuation),
                    { continuation.resumeWith(Result.failure(it)) }
                )
        }
    }

    override fun onRefresh(continuation: Continuation<LoadResult<DiffItem2>>) {
        // The items come from holder.mixes, which updateMixes fills before it triggers this
        // refresh.
        val wrapList = holder.buildItems(holder.mixes)
        if (holder.isOwner) {
            if (ActionMenuFlag.isEnabled()) {
                val enterFrom = holder.enterFrom
                val response = holder.response
                val uid = holder.uid
                val secUid = holder.secUid
                // This is true unless the stored preference says the manage description was
                // dismissed for good; it becomes the item's hasDescription.
                val value = !holder.playlistPrefs.getBoolean(
                    "profile_page_playlist_manage_icon_description_is_quit_forever",
                    false
                )
                // The entry is inserted at index 0, so it always leads the owner's row.
                ListProtector.add(
                    wrapList,
                    0,
                    PlaylistShowManageItem(
                        response,
                        uid,
                        secUid,
                        enterFrom,
                        value,
                        {
                            holder.listener.onShowDescriptionDialog(
                                holder.uid,
                                holder.secUid,
                                holder.enterFrom
                            )
                        },
                        {
                            holder.listener.onDescriptionModeClick(
                                holder.uid,
                                holder.secUid,
                                holder.enterFrom
                            )
                        })
                )
            } else {
                ListProtector.add(wrapList, 0, PlayListNameAddItem())
            }
            // The limit is raised to 6 because one slot now holds the leading entry, leaving room
            // for five playlists.
            holder.collapsedCount = 6
        }
        // Search results go back whole, never cut, and always as SuccessResult6, so load-more can
        // still run.
        if (holder.isSearch) {
            continuation.resumeWith(
                Result.success(
                    SuccessResult6(
                        null,
                        this.holder.response,
                        wrapList
                    )
                )
            )
            return
        }
        // Cutting happens only when logged in. For example, an owner with 8 playlists has 9 items:
        // indices 6 to 8 are removed and a show-all entry is appended, giving 7 items and a final
        // page.
        if (LoginStateChecker.isLoggedIn() &&
            wrapList.size > holder.collapsedCount
        ) {
            wrapList.subList(holder.collapsedCount, wrapList.size).clear()
            holder.let { holder ->
                wrapList.add(
                    PlayListShowAllItem(
                        holder.response,
                        holder.uid,
                        holder.secUid,
                        holder.enterFrom
                    )
                )
            }
            continuation.resumeWith(Result.success(LastPageResult(wrapList)))
            return
        }
        // A non-empty list continues paging when there is no response or the response reports
        // more. The response is passed in the same place onLoadMore's success path passes the
        // response it just fetched.
        if (wrapList.isNotEmpty() &&
            (holder.response == null || holder.response!!.hasMore)
        ) {
            continuation.resumeWith(
                Result.success(
                    SuccessResult6(
                        null,
                        holder.response,
                        wrapList
                    )
                )
            )
            return
        }
        // An empty list, or a response with no more pages, ends paging here.
        continuation.resumeWith(Result.success(LastPageResult(wrapList)))
    }
}
