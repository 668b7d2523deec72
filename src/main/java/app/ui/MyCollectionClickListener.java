/*
 * Sends a show event through StoryHighlightsTracker for each highlight collection view of the own
 * profile as it attaches to the component's RecyclerView, reading count and id from the adapter's
 * collection at that position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent;

public final class MyCollectionClickListener implements ChildAttachListener {
    public final HeaderStoryHighlightsMyCollectionComponent component;

    public MyCollectionClickListener(HeaderStoryHighlightsMyCollectionComponent adapter ) {
        this.component = adapter;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view ) {
        // With no recyclerView on the component, no event is sent.
        RecyclerView recyclerView = this.component.recyclerView;
        if (recyclerView == null) {
            return;
        }
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION; adapter position 0 never produces an event here.
        if (adapterPosition == -1 || adapterPosition == 0) {
            return;
        }

        HighlightsAdapter highlightsAdapter = this.component.adapter;
        StoryHighlightCollection storyHighlightCollection = null;
        if (highlightsAdapter != null) {
            storyHighlightCollection = highlightsAdapter.getCollectionAt(adapterPosition);
        }
        this.component.getHighlightsVM();
        Integer count;
        int countValue;
        // A missing adapter, a missing collection or a null count reports 0; collectionId stays
        // null when there is no collection.
        if (storyHighlightCollection == null || (count = storyHighlightCollection.getCount()) == null) {
            countValue = 0;
        } else {

            countValue = count;

        }
        // position 0 is skipped, so the reported index starts after it
        int index = adapterPosition - 1;
        String collectionId;
        if (storyHighlightCollection != null) {
            collectionId = storyHighlightCollection.getCollectionId();
        } else {
            collectionId = null;
        }
        // Example: a view at adapter position 3 is reported with index 2, its count, source
        // personal_homepage and its collection id.
        StoryHighlightsTracker.trackShow(countValue, index, "personal_homepage", collectionId);
    }

    @Override
    public final void onChildViewDetachedFromWindow(View v) {
        return;
    }
}
