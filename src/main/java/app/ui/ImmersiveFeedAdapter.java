/*
 * Feed adapter for the immersive story page that chooses its card types from the page's entry
 * source and can reuse queued item views. For a camera source, only the immersive user-feed card
 * is offered, and it is also the default. Otherwise placeholder, photo and upload-guide cards are
 * offered, with photo as the default. obtainItemView first looks for a queued view of the
 * position's view type, then defers to the base adapter.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ImmersiveFeedAdapter extends AbstractFeedAdapter {
    /**
     * Queues of ready item views keyed by view type; obtainItemView polls them only when the
     * caller has no view to convert, and nothing in this class adds to them.
     */
    public final SparseArray<ConcurrentLinkedQueue<View>> recycledViews;

    @Override // app.ui.AbstractFeedAdapter
    public final String getPageName() {
        return "story_immersive_feed";
    }

    @Override // app.ui.AbstractFeedAdapter
    public final void insertItem(int position, Aweme item) {
    }

    @Override // app.ui.AbstractFeedAdapter
    public final void insertItems(int position, int count, List items) {
    }

    @Override // app.ui.AbstractFeedAdapter
    public final List<FeedItemSpec> getTypeConfigs() {
        // Uses the same source test as createDefaultTypeConfig, so the default type is always one
        // of the types offered here.
        if (AppServices.INSTANCE.getStoryCameraHelper().isCameraSource(pageParams.param.getFrom())) {
            return ListBuilder.asList(ImmersiveUserFeedCardType.INSTANCE);
        }
        return ListBuilder.asList(PlaceholderCardSpec.INSTANCE, PhotoCardType.INSTANCE, GuideUploadCardType.INSTANCE);
    }

    @Override // app.ui.AbstractFeedAdapter
    public final FeedItemSpec createDefaultTypeConfig() {
        if (AppServices.INSTANCE.getStoryCameraHelper().isCameraSource(pageParams.param.getFrom())) {
            return ImmersiveUserFeedCardType.INSTANCE;
        }
        return PhotoCardType.INSTANCE;
    }

    public ImmersiveFeedAdapter(Context context, LayoutInflater inflater, FeedEventListener eventDispatcher, Fragment enterMethodAnchor, TouchGestureHandler touchHandler, BaseFeedPageParams params, CellEventHelper uiHelper) {
        super(context, inflater, eventDispatcher, enterMethodAnchor, touchHandler, params, uiHelper);
        this.recycledViews = new SparseArray<>();
    }

    @Override // app.ui.AbstractFeedAdapter
    public final View obtainItemView(int position, View convertView, ViewGroup parent) {
        // A supplied convertView is passed through as is; when it is null, a missing queue or an
        // empty poll also falls through to the base call with null.
        if (convertView == null) {
            ConcurrentLinkedQueue<View> views = this.recycledViews.get(getViewType(position));
            if (views != null) {
                View recycled = views.poll();
                if (recycled != null) {
                    return super.obtainItemView(position, recycled, parent);
                }
            }
        }
        return super.obtainItemView(position, convertView, parent);
    }
}
