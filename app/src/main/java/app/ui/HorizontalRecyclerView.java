/*
 * A RecyclerView that always reports it can scroll horizontally, in either direction, whatever its
 * content or layout manager.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean canScrollHorizontally(int i) {
        // The direction argument is ignored, so both negative and positive directions get true.
        return true;
    }
}
