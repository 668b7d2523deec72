/*
 * Abstract frame layout that keeps a list of callbacks taking a View and leaves drawing its
 * content to subclasses through render().
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MoreClickFrameLayout extends FrameLayout {
    /**
     * Copy-on-write, so iterating the callbacks works on a snapshot even while others are added or
     * removed.
     */
    public final CopyOnWriteArrayList<Function1<View, Unit>> moreClickListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<Function1<View, Unit>> getMoreClickListenerList() {
        return this.moreClickListeners;
    }

    public abstract void render();

    public MoreClickFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
