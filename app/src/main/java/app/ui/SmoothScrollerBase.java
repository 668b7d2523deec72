package app.ui;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;

/** RecyclerView's smooth scroller to a position, androidx's LinearSmoothScroller, under the name the files give it. */
public class SmoothScrollerBase extends LinearSmoothScroller {
    public SmoothScrollerBase(Context context) {
        super(context);
    }
}
