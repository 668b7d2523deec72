package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tracks whether a view is on screen and hands each check's answer to its callback. The view tree's
 * scroll, layout and focus listeners that its view registers ask it to check again; views that
 * change their own visibility call the static hook, which rechecks the trackers inside that view.
 */
public class VisibilityTracker {
    private static final Set<VisibilityTracker> LIVE = Collections.newSetFromMap(new WeakHashMap<>());

    public final View view;
    public final Function1<Boolean, Unit> onVisibilityChanged;
    public RecyclerView.OnScrollListener scrollListener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;

    public VisibilityTracker(View view, Function1<Boolean, Unit> onVisibilityChanged) {
        this.view = view;
        this.onVisibilityChanged = onVisibilityChanged;
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    /** Whether the view is shown, attached, and has some part inside the window. */
    public final boolean isVisible() {
        if (view == null || !view.isShown() || view.getWindowToken() == null) {
            return false;
        }
        return view.getGlobalVisibleRect(new Rect());
    }

    public final void checkVisibility() {
        if (onVisibilityChanged != null) {
            onVisibilityChanged.invoke(isVisible());
        }
    }

    /** The nearest ancestor that scrolls its children, or null. */
    public static ViewParent findScrollParent(View view) {
        ViewParent parent = view != null ? view.getParent() : null;
        while (parent != null) {
            if (parent instanceof RecyclerView || parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof HorizontalScrollView || parent instanceof AbsListView) {
                return parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /** Called after a view's visibility went from oldVisibility to newVisibility. */
    public static void onVisibilityChanged(int oldVisibility, int newVisibility, View view) {
        if (oldVisibility == newVisibility || view == null) {
            return;
        }
        ArrayList<VisibilityTracker> trackers;
        synchronized (LIVE) {
            trackers = new ArrayList<>(LIVE);
        }
        for (VisibilityTracker tracker : trackers) {
            if (tracker.view != null && isInside(tracker.view, view)) {
                tracker.checkVisibility();
            }
        }
    }

    public static void onChanged(int oldVisibility, int newVisibility, View view) {
        onVisibilityChanged(oldVisibility, newVisibility, view);
    }

    public static void notifyChanged(int oldVisibility, int newVisibility, View view) {
        onVisibilityChanged(oldVisibility, newVisibility, view);
    }

    private static boolean isInside(View child, View ancestor) {
        Object current = child;
        while (current instanceof View) {
            if (current == ancestor) {
                return true;
            }
            current = ((View) current).getParent();
        }
        return false;
    }
}
