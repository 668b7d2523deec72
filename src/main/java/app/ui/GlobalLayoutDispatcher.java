/*
 * Lets one OnGlobalLayoutListener class serve three layout tasks, chosen by kind, with owner,
 * primary and secondary holding differently typed objects for each. Kind 0 waits until a predicate
 * accepts a view and then detaches. Kind 1 measures a row and narrows a text view so both fit in
 * one width, then detaches. Kind 2 waits for a text view's layout, detaches from an anchor view,
 * caches the text height and shows or hides an icon by line count. Each detach removes the
 * listener from the observer and also passes it to ListenerUtils.unregisterObserver.
 */
package app.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;

import kotlin.jvm.functions.Function1;

public class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Picks the handler in onGlobalLayout; any value other than 0, 1 or 2 does nothing.
     */
    public final int kind;

    /**
     * Kind 0: the ViewTreeObserver it was added to; kind 1: the fragment; kind 2: the icon view to
     * show or hide.
     */
    public Object owner;

    /**
     * Kind 0: the predicate applied to the view; kind 1: the text view to narrow; kind 2: the
     * expandable text view.
     */
    public Object primary;

    /**
     * Kind 0: the view the predicate tests; kind 1: the row measured beside the text; kind 2: the
     * card scope holding the anchor view and cached height.
     */
    public Object secondary;

    public GlobalLayoutDispatcher(Object owner, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stays registered through every layout pass until the predicate returns true, then detaches.
     */
    public static final void onGlobalLayoutPredicate(GlobalLayoutDispatcher dispatcher) {
        if (((Boolean) ((Function1) dispatcher.primary).invoke((View) dispatcher.secondary))) {
            // ViewTreeObserver calls throw on an observer that is no longer alive, so the view's
            // current observer is used instead.
            if (((ViewTreeObserver) dispatcher.owner).isAlive()) {
                ((ViewTreeObserver) dispatcher.owner).removeOnGlobalLayoutListener(dispatcher);
                ListenerUtils.unregisterObserver((ViewTreeObserver) dispatcher.owner, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
            } else {
                ((View) dispatcher.secondary).getViewTreeObserver().removeOnGlobalLayoutListener(dispatcher);
                ListenerUtils.unregisterObserver(((View) dispatcher.secondary).getViewTreeObserver(), dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    public static final void onGlobalLayoutMeasure(GlobalLayoutDispatcher dispatcher) {
        int width = ((StickerPropDetailFragment) dispatcher.owner).currentIndex.getWidth();
        int height = ((StickerPropDetailFragment) dispatcher.owner).currentIndex.getHeight();
        int width2 = ((TextView) dispatcher.primary).getWidth();
        ((LinearLayout) dispatcher.secondary).measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
        int measuredWidth = ((LinearLayout) dispatcher.secondary).getMeasuredWidth();
        // Shrink the text so that it and the row beside it fit, with a 5dp gap
        if (width2 + measuredWidth >= width) {
            ViewGroup.LayoutParams layoutParams = ((TextView) dispatcher.primary).getLayoutParams();
            // Example: a width of 1000, text 650 and row 400 give 1050 >= 1000, so the text gets
            // 1000 - 400 minus 5dp in pixels.
            layoutParams.width = width - measuredWidth - ((int) ScreenUtils.dpToPx(5.0f, ((StickerPropDetailFragment) dispatcher.owner).getContext()));
            ViewUtils.setLayoutParams((TextView) dispatcher.primary, layoutParams);
        }
        ((StickerPropDetailFragment) dispatcher.owner).currentIndex.getViewTreeObserver().removeOnGlobalLayoutListener(dispatcher);
        ListenerUtils.unregisterObserver(((StickerPropDetailFragment) dispatcher.owner).currentIndex.getViewTreeObserver(), dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
    }

    public static final void onGlobalLayoutExpandable(GlobalLayoutDispatcher dispatcher) {
        // Until the text view reports laidOut, the listener stays and waits for a later pass.
        if (!((ExpandableTextView3) dispatcher.primary).laidOut) {
            return;
        }
        Layout layout = ((ExpandableTextView3) dispatcher.primary).getLayout();
        // With no Layout yet nothing happens and the listener stays registered.
        if (layout != null) {
            SearchHubCardScope searchHubCardScope = (SearchHubCardScope) dispatcher.secondary;
            TuxIconView tuxIconView = (TuxIconView) dispatcher.owner;
            View anchorView = searchHubCardScope.anchorView;
            if (anchorView != null) {
                ViewTreeObserver viewTreeObserver = anchorView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(dispatcher);
                    ListenerUtils.unregisterObserver(viewTreeObserver, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
            // Caches the height only while the cache is zero or negative, and never for a
            // fixed-height text view.
            if (searchHubCardScope.cachedHeight <= 0 && !((ExpandableTextView3) dispatcher.primary).fixedHeight) {
                searchHubCardScope.cachedHeight = ((ExpandableTextView3) dispatcher.primary).getHeight();
            }
            // 0 is View.VISIBLE and 8 is View.GONE: 3 lines shows the icon, while 2 lines hides it
            // unless noExpand is set.
            SearchHubCardScope.setIconVisibility((((ExpandableTextView3) dispatcher.primary).noExpand || layout.getLineCount() > 2) ? 0 : 8, (TuxIconView) tuxIconView);
        }
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: onGlobalLayoutPredicate(this); break;
            case 1: onGlobalLayoutMeasure(this); break;
            case 2: onGlobalLayoutExpandable(this); break;
        }
    }
}
