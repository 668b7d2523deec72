/*
 * Sends a show event through StoryHighlightsTracker for each highlight collection view on another
 * user's profile as it attaches to the component's RecyclerView, with source others_homepage.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent;

public final class OtherCollectionClickListener implements ChildAttachListener {
    public final HeaderStoryHighlightsOtherCollectionComponent component;

    public OtherCollectionClickListener(HeaderStoryHighlightsOtherCollectionComponent adapter ) {
        this.component = adapter;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view ) {
        RecyclerView recyclerView = this.component.recyclerView;
        if (recyclerView == null) {
            return;
        }
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        // Only NO_POSITION (-1) is skipped; unlike MyCollectionClickListener, position 0 is
        // reported too.
        if (adapterPosition == -1) {
            return;
        }
        HighlightsAdapter highlightsAdapter = this.component.adapter;
        StoryHighlightCollection storyHighlightCollection = null;
        if (highlightsAdapter != null) {
            storyHighlightCollection = highlightsAdapter.getCollectionAt(adapterPosition);
        }
        this.component.getHighlightsOtherVM();
        Integer count;
        int countValue;
        String collectionId;
        // Both branches yield the collection id when a collection exists; only the count falls
        // back to 0 when the collection or its count is null.
        if (storyHighlightCollection == null || (count = storyHighlightCollection.getCount()) == null) {
            countValue = 0;
            collectionId = storyHighlightCollection != null ? storyHighlightCollection.getCollectionId() : null;
        } else {

            countValue = count;
            collectionId = storyHighlightCollection.getCollectionId();
        }
        // The adapter position is passed unchanged as the index. Example: a view at position 3 is
        // reported with index 3.
        StoryHighlightsTracker.trackShow(countValue, adapterPosition, "others_homepage", collectionId);
    }

    @Override
    public final void onChildViewDetachedFromWindow(View v) {
        return;
    }
}
