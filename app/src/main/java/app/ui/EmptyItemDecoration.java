/*
 * Replaces both ItemSpacingDecoration5 hooks with empty bodies that skip super, so no offsets are
 * written and nothing is drawn.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyItemDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
