/*
 * Turns a RecyclerView into a horizontal list backed by a new AvatarAdapter and keeps that adapter
 * so callers can fill its items.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AvatarListController {
    public final AvatarAdapter adapter;

    public AvatarListController(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL.
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager(layoutManager);
        AvatarAdapter adapter = new AvatarAdapter();
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
