/*
 * A deferred action for one adapter position. It finds the view holder at that position and, if
 * the holder plays video, posts a ProviderEvent that lists the items in the same row to the
 * recycler view's Taco event bus.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.dislike.core.ability.SearchDislikeAbilityImpl;

public final class DislikeHolderRefresher implements PendingAction3 {
    public final SearchDislikeAbilityImpl impl;
    public final int position;

    public DislikeHolderRefresher(SearchDislikeAbilityImpl impl, int position) {
        this.impl = impl;
        this.position = position;
    }

    @Override
    public final void execute() {
        RecyclerView.ViewHolder viewHolder = this.impl.recyclerView.findViewHolderForAdapterPosition(this.position);
        // A holder that is not currently laid out at this position comes back as null, and the
        // action does nothing.
        if(viewHolder == null) {
            return;
        }
        SearchDislikeAbilityImpl ability = this.impl;
        // Holders that cannot play video are left alone, and no event is posted for them.
        if(viewHolder instanceof VideoPlayable) {
            VideoPlayable playable = (VideoPlayable)viewHolder;
            if(playable == null) {
                return;
            }
            Taco taco = FragmentTacoRegistry.getTaco(ability.recyclerView, false);
            // When no Taco is found for the recycler view, nothing is posted.
            if(taco == null) {
                return;
            }
            // The row lookup starts from this playable holder. The other event arguments are fixed
            // at false, null and 6.
            ProviderEvent providerEvent = new ProviderEvent(AdjacentHolderHelper.findSameRowItems(ability.recyclerView, playable), false, null, 6);
            taco.getEvents().post(providerEvent);
        }
    }
}
