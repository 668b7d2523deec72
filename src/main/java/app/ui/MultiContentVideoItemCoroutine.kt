/*
 * Passes each event from the holder's eventFlow to a ContentEventCollector bound to this holder.
 */
package app.ui

import Y.ContentEventCollector

suspend fun MultiContentVideoItemViewHolder.collectMultiContentVideoItems() {
    TraceSection.begin("MultiContentVideoItemViewHolder@156c.<init>\$1")
    // collect never returns normally
    eventFlow.collect(ContentEventCollector(this, 0))
}
