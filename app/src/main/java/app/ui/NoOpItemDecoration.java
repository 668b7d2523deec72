/*
 * Subclass of ItemSpacingDecoration5 whose overrides have empty bodies, so the offsets rect is
 * left as passed in and nothing is drawn on the canvas.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpItemDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {}

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State recyclerState) {}
}
