/*
 * Refreshes the group invite list. It fetches page 0, stores the fetched rows on the presenter,
 * marks it loaded, notifies listeners and returns the rows with paging data. When the config has a
 * group title, a header row goes in front of the returned rows.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListResponse

internal suspend fun GroupInviteListPresenter.refreshInvites(): SearchResult3 {
    TraceLogger.begin("LiveInviteCTDSProtocol@84a8.onRefresh\$2")
    val result: SearchResult3 = try {
        // A null result means the data was not available. In that case it returns an error without
        // touching items or loaded and without notifying.
        var df = fetchPage(0) as Pair<GroupInviteListResponse?, List<SelectorItem>>?
        if (df == null) {
            SearchErrorResult(Exception("group chat df not downloaded"))
        } else {
            this.items = df.second
            val title = config.groupTitle
            if (title != null) {
                // Only the returned page gets the title header; the stored items stay as fetched.
                val merged = ArrayList<SelectorItem>()
                merged.add(SectionHeaderItem(title, null, 6))
                merged.addAll(df.second)
                df = Pair(df.first, merged)
            }
            this.loaded = true
            notifyLoaded(null)
            val items = df.second
            val resp = df.first
            // A missing response gives hasMore false and a null cursor.
            SearchSuccessResult(
                list = items,
                hasMore = resp?.hasMore ?: false,
                cursor = resp?.nextCursor,
            )
        }
    } catch (e: Exception) {
        SearchErrorResult(e)
    }
    TraceLogger.end("LiveInviteCTDSProtocol@84a8.onRefresh\$2")
    return result
}
