/*
 * Horizontal LinearLayoutManager that reports it cannot scroll horizontally, so a RecyclerView
 * using it ignores horizontal drags and flings.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
        setOrientation(LinearLayoutManager.HORIZONTAL);
    }
}
