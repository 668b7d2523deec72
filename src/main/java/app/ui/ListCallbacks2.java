package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds three optional callbacks: one for holder creation, one for RecyclerView attachment and one
 * for state updates. Each is final and set to null, so readers such as StickerPanelAdapter2 check
 * for null before invoking.
 */
public final class ListCallbacks2 {
    public final Function1<? super RecyclerView.ViewHolder, Unit> onViewHolderCreated = null;
    public final Function1<? super RecyclerView, Unit> onRecyclerViewAttached = null;
    public final Function2<? super StateHolder12<LoadState62>, ? super Function0<Unit>, Unit> onStateUpdate = null;
    public ListCallbacks2() {
        this(0);
    }

    public ListCallbacks2(int i) {
    }
}
