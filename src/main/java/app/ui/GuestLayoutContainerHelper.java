/*
 * Moves one shared guest FrameLayout, held only through static weak references, into a new place
 * in the view tree. attachGuestLayout first detaches the layout from its old parent. It then
 * either swaps it in for a given view through replaceView or adds it to a container at full size.
 * Finally it rebases the MutableContextWrapper contexts of both held layouts onto the caller's
 * context and logs any views whose context still differs. Any failure calls release, which
 * detaches the layout, drops the references and resets lastScene, so a later attach returns null
 * until the references are set again.
 */
package app.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixMgBlankScreenSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GuestLayoutContainerHelper {
    /**
     * Scene name from the most recent attach that found a guest layout; release resets it to the
     * empty string.
     */
    public static String lastScene = "";
    /**
     * Cleared by release only while BugFixMgBlankScreenSetting is enabled; otherwise it survives
     * release.
     */
    public static WeakReference<FrameLayout> containerRef;
    /**
     * Second layout whose MutableContextWrapper base is moved to the new context on attach;
     * cleared by release.
     */
    public static WeakReference<FrameLayout> guestLayoutContextRef;
    /**
     * The layout that is moved. Weak references let the views be garbage-collected, and attach
     * returns null once this reference is empty.
     */
    public static WeakReference<FrameLayout> guestLayoutRef;

    /**
     * Priority goes to view: when it is non-null, container is ignored. The result is the placed
     * layout, or null after a failed attempt has released everything.
     */
    public static FrameLayout attachGuestLayout(Context context, View view, ViewGroup container, String scene) {
        Logger.debug("GuestLayoutContainerHelper", "guestLayoutAttachBroadcast, scene: " + scene);
        WeakReference<FrameLayout> weakReference = guestLayoutRef;
        // An early exit here leaves lastScene and every reference untouched and does not call
        // release.
        if (weakReference == null || weakReference.get() == null) {
            return null;
        }
        lastScene = scene;
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // the layout must leave its old parent before either insertion path runs.
        detachGuestLayout();
        WeakReference<FrameLayout> weakReference2 = guestLayoutRef;
        FrameLayout frameLayout2 = weakReference2 != null ? weakReference2.get() : null;
        if (view != null) {
            // replaceView returns false when view has no ViewGroup parent, and that failure tears
            // the helper down through release.
            if (!replaceView(view, frameLayout2)) {
                release();
                return null;
            }
        } else if (container == null || frameLayout2 == null) {
            release();
            return null;
        } else {
            // The two -1 values are MATCH_PARENT, so the layout fills the container.
            ViewUtils.setLayoutParams(frameLayout2, new ViewGroup.LayoutParams(-1, -1));
            container.addView(frameLayout2);
        }
        // This check comes after insertion, so release here also removes the layout it just added.
        if (context == null) {
            release();
            return null;
        }
        // Point the wrapped contexts of the guest layouts at the new context
        WeakReference<FrameLayout> weakReference5 = guestLayoutRef;
        View view5 = weakReference5 != null ? weakReference5.get() : null;
        Context context2 = view5 != null ? view5.getContext() : null;
        // Only a MutableContextWrapper can have its base swapped; a plain context is left as it
        // is.
        if (context2 instanceof MutableContextWrapper) {
            MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context2;
            mutableContextWrapper.setBaseContext(context);
        }
        View view4 = null;
        WeakReference<FrameLayout> weakReference3 = guestLayoutContextRef;
        if (weakReference3 != null) {
            view4 = weakReference3.get();
        }
        Context context3 = view4 != null ? view4.getContext() : null;
        if (context3 instanceof MutableContextWrapper) {
            MutableContextWrapper mutableContextWrapper2 = (MutableContextWrapper) context3;
            mutableContextWrapper2.setBaseContext(context);
        }
        WeakReference<FrameLayout> weakReference4 = guestLayoutRef;
        if (weakReference4 != null) {
            FrameLayout guestLayout = weakReference4.get();
            if (guestLayout != null) {
                // Diagnostic only: the mismatch scan affects neither the return value nor the
                // attached state.
                logContextMismatch(context, guestLayout);
            }
        }
        return frameLayout2;
    }

    /**
     * Removes the guest layout from its current parent but keeps every reference. It does nothing
     * when the reference is empty or the parent is not a ViewGroup.
     */
    public static void detachGuestLayout() {
        WeakReference<FrameLayout> weakReference = guestLayoutRef;
        if (weakReference != null) {
            View view = weakReference.get();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    ViewUtils.removeFromParent(view, viewGroup);
                }
            }
        }
    }

    /**
     * Leaves the helper empty. A second call finds null references, so it only logs and resets
     * lastScene again.
     */
    public static void release() {
        Logger.debug("GuestLayoutContainerHelper", "release");
        detachGuestLayout();
        WeakReference<FrameLayout> weakReference = guestLayoutRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        guestLayoutRef = null;
        WeakReference<FrameLayout> weakReference2 = guestLayoutContextRef;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
        guestLayoutContextRef = null;
        if (BugFixMgBlankScreenSetting.INSTANCE.isEnable()) {
            WeakReference<FrameLayout> weakReference3 = containerRef;
            if (weakReference3 != null) {
                weakReference3.clear();
            }
            containerRef = null;
        }
        lastScene = "";
    }

    /**
     * Walks the tree depth-first, parent before children, and compares contexts by identity. A
     * wrapper around the same activity therefore counts as a mismatch. Example: a root matching
     * the context with two children, one on another context, yields a list of one view.
     */
    public static void collectMismatchedViews(Context context, View view, List<View> list) {
        if (view.getContext() != context) {
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectMismatchedViews(context, viewGroup.getChildAt(i), list);
            }
        }
    }

    /**
     * Logs one header line plus one line for each mismatched view, or a single line when the list
     * is empty.
     */
    public static void logContextMismatch(Context context, ViewGroup view) {
        ArrayList arrayList = new ArrayList();
        collectMismatchedViews(context, view, arrayList);
        if (!arrayList.isEmpty()) {
            Logger.info("GuestLayoutContainerHelper", "Context mismatch found! Target Context: " + context);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                View mismatchedView = (View) it.next();
                Logger.info("GuestLayoutContainerHelper", "  - View: " + mismatchedView.getClass().getSimpleName() + " (ID: " + mismatchedView.getId() + ") has incorrect Context: " + mismatchedView.getContext());
            }
            return;
        }
        Logger.info("GuestLayoutContainerHelper", "All contexts match the target context: " + context);
    }

    /**
     * Puts view2 where view was, at the same index in the same parent, with view's id and layout
     * params. It returns false without changing anything when either view is null or view's parent
     * is not a ViewGroup. view2 must have no parent, or addView throws.
     */
    public static boolean replaceView(View view, View view2) {
        if (view == null || view2 == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup2 = (ViewGroup) parent;
        // Index, params and id are read before removal. Example: a view at index 2 of 4 children
        // is removed, leaving 3, and view2 is inserted back at index 2.
        int indexOfChild = viewGroup2.indexOfChild(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int id = view.getId();
        ViewUtils.removeFromParent(view, viewGroup2);
        view2.setId(id);
        ViewUtils.setLayoutParams(view2, layoutParams);
        viewGroup2.addView(view2, indexOfChild);
        return true;
    }
}
