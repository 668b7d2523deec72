/*
 * Finds views that implement ExposeTarget and tells each one whether it is currently visible. On
 * every global layout it walks the whole hierarchy above the panel's first child, starting at
 * getRootView, and adds each target to a set. notifyExposure then passes each target's
 * getLocalVisibleRect result to its listener. Collecting and notifying are separate calls, so
 * notifyExposure sees only the targets found by an earlier layout pass.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExposeScanner implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A HashSet, so a view found on many passes is held once. This class only adds to it and never
     * removes entries.
     */
    public final HashSet<View> exposeViews;
    /**
     * Null when the panel has no first child or that child is not a ViewGroup; onGlobalLayout then
     * does nothing.
     */
    public final ViewGroup rootView;
    /**
     * Scratch rect reused for every visibility check; only the boolean result is passed on.
     */
    public final Rect visibleRect;

    // Recursively collects every ExposeTarget in the view tree.
    public final void collectExposeViews(View view) {
        if (view != null) {
            if (view instanceof ExposeTarget) {
                this.exposeViews.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt2 = viewGroup.getChildAt(i);
                    // A child that is both a target and a ViewGroup is added here and again when
                    // the method recurses into it, and the set absorbs the repeat.
                    if (childAt2 instanceof ExposeTarget) {
                        this.exposeViews.add(childAt2);
                    }
                    if (childAt2 instanceof ViewGroup) {
                        collectExposeViews(childAt2);
                    }
                }
            }
        }
    }

    public final void notifyExposure() {
        for (View view : this.exposeViews) {
            if (view instanceof ExposeTarget) {
                // getLocalVisibleRect returns false when no part of the view is visible, and that
                // false is what the listener receives.
                boolean localVisibleRect = view.getLocalVisibleRect(this.visibleRect);
                Function1<Boolean, Unit> exposeListener = ((ExposeTarget) view).getExposeListener();
                if (exposeListener != null) {
                    exposeListener.invoke(localVisibleRect);
                }
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (this.rootView != null) {
            collectExposeViews(this.rootView.getRootView());
        }
    }

    public ExposeScanner(AnchorPanelView3 anchorPanelView3) {
        ViewGroup viewGroup = null;
        // getChildAt returns null for an empty panel, and the instanceof check then leaves
        // rootView null.
        View childAt = anchorPanelView3.getChildAt(0);
        if (childAt instanceof ViewGroup) {
            viewGroup = (ViewGroup) childAt;
        }
        rootView = viewGroup;
        exposeViews = new HashSet<>();
        visibleRect = new Rect();
    }
}
