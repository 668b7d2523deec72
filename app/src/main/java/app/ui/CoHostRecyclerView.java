package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the co-host panel; subclasses settle its touches with the views around it.
 */
public class CoHostRecyclerView extends RecyclerView {
    public CoHostRecyclerView(Context context) {
        super(context);
    }

    public CoHostRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoHostRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
