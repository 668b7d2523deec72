/*
 * Pushes a new rank list into the float view's adapter and into its cached copy, and does nothing
 * when the list equals the cached one.
 */
package app.ui

internal fun LiveGameFloatView.profileListChange(it: List<AudienceRankItem>) {
    TraceSection.begin("LiveGameMsgView2@4005.onProfileListChange\$2")
    if (this.currentRankProfileItems != it) {
        val adapter = this.rankRecyclerView?.adapter as? EmoteAdapter
        if (adapter != null) {
            // Skip adapter updates while the RecyclerView is computing its layout
            if (this.rankRecyclerView?.isComputingLayout != true) {
                // The adapter gets its own copy, so later changes to the caller's list do not
                // reach it.
                val list = ArrayList<AudienceRankItem>()
                list.addAll(it)
                adapter.updateItems(list)
                adapter.notifyDataSetChanged()
            }
        }
        // During layout the cache stays unchanged, so a later call with the same list still
        // differs and retries the update.
        if (this.rankRecyclerView?.isComputingLayout != true) {
            this.currentRankProfileItems.clear()
            this.currentRankProfileItems.addAll(it)
        }
    }
    TraceSection.end("LiveGameMsgView2@4005.onProfileListChange\$2")
}
