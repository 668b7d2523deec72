/*
 * When subscribed, this source asks the holder's async inflater for one layout id under the given
 * parent. The PreInflateListener then pushes the finished view to the emitter and caches it in the
 * same holder.
 */
package app.ui;

import android.view.ViewGroup;

public final class LayoutPreInflateSource<T> implements EmitterSource {
    public final LayoutInflaterHolder holder;
    public final int layoutId;
    public final ViewGroup parent;

    public LayoutPreInflateSource(LayoutInflaterHolder layoutInflaterHolder, int i, ViewGroup viewGroup) {
        this.holder = layoutInflaterHolder;
        this.layoutId = i;
        this.parent = viewGroup;
    }

    @Override
    public final void subscribe(ItemEmitter itemEmitter) {
        TraceLogger.begin("SearchLayoutFactory@558c.preInflate$1");
        LayoutInflaterHolder layoutInflaterHolder = this.holder;
        // The emitter is cast to SourceEmitter, so any other ItemEmitter type throws
        // ClassCastException here.
        layoutInflaterHolder.asyncLayoutInflater.inflate(this.layoutId, this.parent, new PreInflateListener((SourceEmitter) itemEmitter, layoutInflaterHolder));
        TraceLogger.end("SearchLayoutFactory@558c.preInflate$1");
    }
}
