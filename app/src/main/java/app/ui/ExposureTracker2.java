/*
 * Tracks the on-screen visibility of views that implement ExposeAware. As a global-layout
 * listener, it walks the whole tree from the root view and adds every ExposeAware view it finds to
 * a set. As a scroll listener, it asks each collected view for its local visible rectangle and
 * passes the boolean result to that view's expose listener. This class only adds views to the set,
 * never removes them, and one Rect is reused for every check.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExposureTracker2 implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * First child of the constructor's root view if that child is a ViewGroup, otherwise null;
     * when null, onGlobalLayout does nothing.
     */
    public final ViewGroup parent;
    /**
     * A HashSet, so re-adding the same view on later layout passes keeps a single entry.
     */
    public final HashSet<View> exposedViews;
    public final Rect visibleRect;

    public ExposureTracker2(ViewGroup rootView) {
        View child = rootView.getChildAt(0);
        this.parent = child instanceof ViewGroup ? (ViewGroup)child : null;
        this.exposedViews = new HashSet();
        this.visibleRect = new Rect();
    }

    public final void collectExposeViews(View view) {
        if (view == null) {
            return;
        } else {
            if (view instanceof ExposeAware) {
                this.exposedViews.add(view);
            }

            if (!(view instanceof ViewGroup)) {
                return;
            } else {
                ViewGroup children = (ViewGroup)view;
                int index = 0;

                // A child ViewGroup that is ExposeAware is added here and again by the recursive
                // call's first check; the set absorbs the duplicate.
                for(int count = children.getChildCount(); index < count; ++index) {
                    View candidate = children.getChildAt(index);
                    if (candidate instanceof ExposeAware) {
                        this.exposedViews.add(candidate);
                    }

                    if (candidate instanceof ViewGroup) {
                        this.collectExposeViews(candidate);
                    }
                }
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        if (this.parent != null) {
            // Scans from getRootView(), the top of the hierarchy, rather than only parent's own
            // subtree.
            this.collectExposeViews(this.parent.getRootView());
        }

    }

    @Override
    public void onScrollChanged() {
        Iterator iterator = this.exposedViews.iterator();

        while (iterator.hasNext()) {
            View candidate = (View)iterator.next();
            if (candidate instanceof ExposeAware) {
                // True when any part of the view is visible in its local coordinates; the shared
                // rect is overwritten on each call.
                boolean raw = candidate.getLocalVisibleRect(this.visibleRect);
                Function1<Boolean, Unit> function = ((ExposeAware)candidate).getExposeListener();
                if (function != null) {
                    function.invoke(raw);
                }
            }
        }

    }
}
