/*
 * Lets one OnPreDrawListener class run one of four layout fixes just before a draw, chosen by
 * kind, with host holding the object each needs. Kind 0 fits an ExpandableLayout's collapsed text
 * to its width. Kind 1 sets a container's end margin from a switch layout's width. Kind 2 makes a
 * card container's height follow its width, and kind 3 applies an ellipsis to an
 * ExpandableContainer. Kinds 0, 2 and 3 return true so the draw goes ahead; kind 1 returns false
 * after changing the margin, cancelling that draw so the next one uses the new layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.DanmakuSwitchAssem;

public class PreDrawDispatcher2 implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Values other than 0 to 3 return false, which cancels the current draw.
     */
    public final int kind;

    /**
     * An ExpandableLayout, DanmakuSwitchAssem, ViewHolder or ExpandableContainer for kinds 0 to 3;
     * a mismatch fails the cast.
     */
    public Object host;

    public PreDrawDispatcher2(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final boolean preDrawExpandableLayout(PreDrawDispatcher2 dispatcher) {
        // When not collapsible, only the layout's own stored preDrawListener is removed and the
        // text is left alone.
        if (!((ExpandableLayout) dispatcher.host).collapsible && ((ExpandableLayout) dispatcher.host).preDrawListener != null) {
            ViewUtils.removePreDrawListener(((ExpandableLayout) dispatcher.host).getViewTreeObserver(), ((ExpandableLayout) dispatcher.host).preDrawListener);
            return true;
        }
        // Otherwise the stored listener is removed if set, the collapsed text is rebuilt for the
        // current width, and collapsible is cleared so the rebuild does not repeat.
        if (((ExpandableLayout) dispatcher.host).preDrawListener != null) {
            ViewUtils.removePreDrawListener(((ExpandableLayout) dispatcher.host).getViewTreeObserver(), ((ExpandableLayout) dispatcher.host).preDrawListener);
        }
        ((ExpandableLayout) dispatcher.host).updateCollapsedText(((ExpandableLayout) dispatcher.host).getWidth());
        ((ExpandableLayout) dispatcher.host).collapsible = false;
        return true;
    }

    public static final boolean preDrawDanmakuSwitch(PreDrawDispatcher2 dispatcher) {
        // Removes itself first, so the margin is chosen once per registration whichever branch
        // follows.
        View view = ((DanmakuSwitchAssem) dispatcher.host).switchLayout;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener(dispatcher);
                ListenerUtils.unregisterObserver(viewTreeObserver, dispatcher, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
        View view2 = ((DanmakuSwitchAssem) dispatcher.host).switchLayout;
        // A missing switch layout counts as width 0.
        int w = view2 != null ? view2.getWidth() : 0;
        // A narrow switch (under 160dp) gets the small end margin, anything else the wide one
        if (view2 == null || w <= 0 || w >= DimenUtils.toPixels(DpConverter.toDp(160))) {
            // This branch also takes a missing or not yet measured switch, so widths of 0 and
            // 200dp both get the 96dp margin.
            ViewGroup.LayoutParams layoutParams = ((DanmakuSwitchAssem) dispatcher.host).getContainer().getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
                if (marginLayoutParams != null) {
                    // The params are rewritten only when the margin differs, and the false return
                    // then cancels this draw so the next pass uses the new margin.
                    if (marginLayoutParams.getMarginEnd() != DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(96)))) {
                        marginLayoutParams.setMarginEnd(DimenUtils.toPixels(DpConverter.toDp(96)));
                        ViewUtils.updateLayoutParams(((DanmakuSwitchAssem) dispatcher.host).getContainer(), marginLayoutParams);
                        return false;
                    }
                    return true;
                }
            }
            // Container params without margins are left unchanged.
            return true;
        }
        // Only a width above zero and under the 160 threshold reaches here, and it gets a 24dp end
        // margin.
        ViewGroup.LayoutParams layoutParams2 = ((DanmakuSwitchAssem) dispatcher.host).getContainer().getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = ((ViewGroup.MarginLayoutParams) layoutParams2);
            if (marginLayoutParams2 != null) {
                if (marginLayoutParams2.getMarginEnd() != DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(24)))) {
                    marginLayoutParams2.setMarginEnd(DimenUtils.toPixels(DpConverter.toDp(24)));
                    ViewUtils.updateLayoutParams(((DanmakuSwitchAssem) dispatcher.host).getContainer(), marginLayoutParams2);
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    public static final boolean preDrawCardItem(PreDrawDispatcher2 dispatcher) {
        // Removed before resizing, so the layout pass that requestLayout starts does not run this
        // again.
        ViewUtils.removePreDrawListener(((ViewHolder) dispatcher.host).container.getViewTreeObserver(), dispatcher);
        // Height follows the width at a 390:243 ratio
        ((ViewHolder) dispatcher.host).container.getLayoutParams().height = DimenUtils.toPixels((((243 * 1.0f) * ((ViewHolder) dispatcher.host).container.getMeasuredWidth()) / 390));
        ((ViewHolder) dispatcher.host).container.requestLayout();
        return true;
    }

    public static final boolean preDrawExpandableContainer(PreDrawDispatcher2 dispatcher) {
        // Runs once: the listener removes itself, then ExpandableContainer applies its ellipsis
        // before this draw.
        ViewUtils.removePreDrawListener(((ExpandableContainer) dispatcher.host).getViewTreeObserver(), dispatcher);
        ((ExpandableContainer) dispatcher.host).applyEllipsis();
        return true;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: return preDrawExpandableLayout(this);
            case 1: return preDrawDanmakuSwitch(this);
            case 2: return preDrawCardItem(this);
            case 3: return preDrawExpandableContainer(this);
        }
        return false;
    }
}
