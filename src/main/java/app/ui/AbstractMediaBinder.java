/*
 * Base for components that bind a media item when attached to a feed marker. onAttach takes the
 * MediaSource10 from the marker when it is an AttachableComponent, installs hostView as the
 * session UIQuery's cover, then runs a fixed sequence: onPrepare, prepareSource, bindItem only if
 * canBind accepts the item, and afterBind always. The chosen item stays in currentItem, which the
 * dispatch methods read to send its source id to every registered SourceIdListener.
 */
package app.ui;

import Y.AObjectS391S0100000_30;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMediaBinder extends PlayerComponent {
    public MediaSource10 currentItem;
    public final DeferredValue2 anchorView = LazyFactory2.create(LazyMode.NONE, new AObjectS391S0100000_30(this, 14));
    public final List<SourceIdListener> callbacks = new ArrayList();
    public int slotIndex = 0;
    public int slotCount = 0;
    public final ViewHostAdapter hostView = new ViewHostAdapter(this);

    @Override
    public final void onAttach(FeedMarker2 marker) {
        super.onAttach(marker);
        MediaSource10 source = null;
        if (marker instanceof AttachableComponent) {
            AttachableComponent attachableComponent = (AttachableComponent) marker;
            if (attachableComponent != null) {
                source = attachableComponent.getMediaSource();
            }
        }
        // Overwritten on every attach, so a marker without a source clears the previous item to
        // null.
        this.currentItem = source;
        FeedToolHost feedToolHost = this.playerSession;
        if (feedToolHost != null) {
            UIQuery uiQuery = feedToolHost.getUiQuery();
            if (uiQuery != null) {
                uiQuery.cover = this.hostView;
            }
        }
        onPrepare();
        prepareSource(marker);
        // canBind receives currentItem even when it is null, so subclasses must handle that case.
        if (canBind(this.currentItem)) {
            bindItem(this.currentItem);
        }
        afterBind();
    }

    public void onPrepare() {
    }

    public abstract void afterBind();

    public abstract boolean canBind(MediaSource10 mediaSource);

    public abstract void bindItem(MediaSource10 mediaSource);

    /**
     * Created on first access through the anchorView deferred value and cast to View.
     */
    public final View getAnchorView() {
        return (View) this.anchorView.getValue();
    }

    /**
     * Each listener gets the id read at dispatch time, or null when no item is bound.
     */
    public final void dispatchAttached() {
        for (SourceIdListener listener : this.callbacks) {
            MediaSource10 item = this.currentItem;
            listener.onAttached(item != null ? item.getSourceId() : null);
        }
    }

    public final void dispatchDetached() {
        for (SourceIdListener listener : this.callbacks) {
            MediaSource10 item = this.currentItem;
            listener.onDetached(item != null ? item.getSourceId() : null);
        }
    }

    public abstract void prepareSource(FeedMarker2 feedMarker2);
}
