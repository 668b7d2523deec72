/*
 * Callback for an asynchronous layout inflation. It passes each finished view to the emitter and
 * also adds it to the holder's storage, in a list kept for each layout id.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

public final class PreInflateListener implements InflateCallback {
    public final ItemEmitter<View> emitter;
    public final LayoutInflaterHolder holder;

    public PreInflateListener(SourceEmitter sourceEmitter, LayoutInflaterHolder layoutInflaterHolder) {
        this.emitter = sourceEmitter;
        this.holder = layoutInflaterHolder;
    }

    @Override
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        this.emitter.onNext(view);
        // Keep the inflated view cached per layout id.
        LinkedList<View> list = this.holder.storage.get(i);
        // The first view for a layout id creates its list; later views for the same id are
        // appended, so repeated inflations of one layout build up in order.
        if (list == null) {
            list = new LinkedList<>();
            Integer valueOf = i;
            this.holder.storage.put(valueOf, list);
        }
        list.add(view);
    }
}
