/*
 * Pairs the list to watch with the optional action that LoadMoreChildAttachListener runs when that
 * list's last item attaches.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreState3 {
    public Function0<Unit> onLoadMore;
    public final RecyclerView recyclerView;

    public LoadMoreState3(PowerList recyclerView) {
        this.recyclerView = recyclerView;
    }
}
