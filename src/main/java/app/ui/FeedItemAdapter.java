/*
 * Feed adapter for FeedItem rows that turns each item's feed type into a view type through
 * mapFeedType and builds holders from a map of per-view-type factories, falling back to a spacer
 * for types with no factory. Its Subjects carry items, refresh, empty, loading and retry signals
 * to their subscribers; the items stream is subscribed in the constructor.
 */
package app.ui;

import Y.ActionConsumer4;
import Y.SwitchingConsumer;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.model.FeedItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeedItemAdapter extends PagingFeedAdapter<FeedItem> {

    public final Subject<FeedItem> items = new Subject<>();
    public final Subject<Object> refreshSignal = new Subject<>();
    public final Subject<Object> emptySignal = new Subject<>();
    public final Subject<Pair<Boolean, String>> loadingSubject = new Subject<>();
    public final Subject<Object> retrySignal = new Subject<>();
    public final AtomicBoolean refreshing = new AtomicBoolean();
    /**
     * Holds the ok flag of the most recent emitLoading call and starts true.
     */
    public boolean lastLoadOk = true;
    public boolean feedInitReported;
    public final Map<Integer, ViewHolderFactory2> factories;
    public Object[] factoryArgs;

    public FeedItemAdapter(Map<Integer, ViewHolderFactory2> factories) {
        super(new FeedDiffCallback(0));
        this.factories = factories;
        items.subscribe(new ActionConsumer4(this, 334), new SwitchingConsumer(49));
    }

    public abstract int mapFeedType(int feedType);

    @Override
    public final int getItemType(Object data) {
        FeedItem item = (FeedItem) data;
        // A null item, which the paging adapter yields for positions outside the data, gets the
        // exception view type instead of reaching mapFeedType.
        if (item == null) {
            return PagingFeedAdapter.TYPE_EXCEPTION;
        }
        return mapFeedType(item.type);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // While feedInitReported is false, each attach reports a LiveFeedInit event carrying the
        // holder's class name under the key viewholder.
        if (!feedInitReported) {
            FeedEvent3 event = FeedEvent3.LiveFeedInit;
            String value = holder.getClass().toString();
            boolean reporterEnabled = EventReporter44.enabled;
            HashMap<String, String> map = new HashMap<>();
            map.put("viewholder", value);
            EventReporter44.report(event, map);
        }
    }

    @Override
    public final BaseViewHolder5 createItemViewHolder(int viewType, ViewGroup parent) {
        ViewHolderFactory2 factory = factories.get(viewType);
        if (factory == null) {
            return new SpacerViewHolder(parent);
        }
        // factoryArgs is passed exactly as stored and is null until something sets it.
        return factory.createViewHolder(parent, factoryArgs);
    }

    public final void emitLoading(String message, boolean ok) {
        // Stored before the emission, so a subscriber that reads lastLoadOk sees the new value.
        lastLoadOk = ok;
        this.loadingSubject.onNext(new Pair<>(ok, message));
    }
}
