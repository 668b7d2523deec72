package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The UI kit's list: a RecyclerView that the list pages build from a context and attributes.
 */
public class PowerList extends RecyclerView {
    public PowerList(Context context) {
        super(context);
    }

    public PowerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
