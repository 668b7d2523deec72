package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Base item decoration: no offsets and no drawing by default.
public abstract class ItemSpacingDecoration5 {

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    // Delegates to setOffsets with the view's adapter layout position.
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Throws ClassCastException if the view's layout params are not RecyclerView.LayoutParams.
        setOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
    }

    public void setOffsets(Rect outRect, int position) {
        // Zeroes all four sides. Subclasses override this to space items by position.
        outRect.set(0, 0, 0, 0);
    }

}
