package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of a prebuilt layout: creates a RecyclerView; attributes pass through unchanged.
 */
public final class CustomRecyclerViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }
}
