/*
 * Applies a computed list diff to the play-list adapter, then rebuilds its display list and runs
 * the completion callback, all between a trace begin and end.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemsWithCallbackConsumer<T> implements ValueConsumer {
    public final PlayListPresenter adapter;
    public final List<?> items;
    public final Function0<Unit> onFinished;

    public ItemsWithCallbackConsumer(PlayListPresenter playListPresenter, List<?> list, Function0<Unit> function0) {
        this.adapter = playListPresenter;
        this.items = list;
        this.onFinished = function0;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("MultiGuestMultiTypeAdapter@bee1.setItemsWithCallback$2$1");
        ListDiffResult result = (ListDiffResult) obj;
        // The new items are stored before dispatch so the adapter already reports them when the
        // diff notifies it; if dispatch throws, a full data-set refresh is used instead.
        this.adapter.items = this.items;
        try {
            result.dispatchUpdatesTo(this.adapter);
        } catch (Exception e) {
            LogUtils.error("MultiGuestMultiTypeAdapter", e.getMessage());
            this.adapter.notifyDataSetChanged();
        }
        this.adapter.displayItems.clear();
        List<?> list = this.items;
        PlayListPresenter playListPresenter = this.adapter;
        // Nulls are dropped here: items [a, null, b] leave displayItems as [a, b].
        for (Object obj2 : list) {
            if (obj2 != null) {
                playListPresenter.displayItems.add(obj2);
            }
        }
        this.onFinished.invoke();
        TraceSection.end("MultiGuestMultiTypeAdapter@bee1.setItemsWithCallback$2$1");
    }
}
