/*
 * A RecyclerView type built on PowerList that guards scroll listener registration. A null scroll
 * listener is reported through ErrorReporter22 and is not passed to the superclass. On Android P
 * only, each onScrolled call is followed by a removal request for a null listener.
 */
package app.ui;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class SafeRecyclerView extends PowerList {
    public SafeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeRecyclerView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Only this three-argument constructor adds a RecyclerScrollAttachListener. The
        // two-argument constructor goes straight to the superclass without one.
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (listener == null) {
            ErrorReporter22.report("Adding null addOnScrollListener");
        } else {
            super.addOnScrollListener(listener);
        }
    }

    @Override
    public final void onScrolled(int n, int n2) {
        super.onScrolled(n, n2);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            removeOnScrollListener((RecyclerView.OnScrollListener)null);
        }
    }

    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener l) {
        super.setOnScrollListener(l);
    }
}
