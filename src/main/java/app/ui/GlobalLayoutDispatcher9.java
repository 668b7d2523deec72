/*
 * Dispatches ViewTreeObserver global-layout callbacks to one of six handlers chosen by kind, each
 * casting target to its own type. Four handlers only forward the event: to an ObserverHandler, to
 * a LayoutObserver2, or to the ObserverHandler reached through an overlay view's mContext. Kind 4
 * compares the root view height with the window height to detect the on-screen keyboard. It then
 * adjusts for the focused input and clears focus once the keyboard is gone.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.scroll.AbsLynxUIScroll;
import com.zenlafen.xelement.overlay.LynxOverlayView;

import app.lynx.s;

public class GlobalLayoutDispatcher9 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public Object target;

    public GlobalLayoutDispatcher9(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This only dereferences target, so a null target throws; nothing else happens on layout.
     */
    public static final void layoutHolder(GlobalLayoutDispatcher9 gd) {
        ((LayoutHolder) gd.target).getClass();
    }

    public static final void observerLayout(GlobalLayoutDispatcher9 gd) {
        ((ObserverHandler) gd.target).notifyLayout();
    }

    public static final void layoutObserver(GlobalLayoutDispatcher9 gd) {
        LynxLog.d("Lynx", "onGlobalLayout invoked.");
        ((LayoutObserver2) gd.target).handleLayout();
    }

    public static final void overlayTop(GlobalLayoutDispatcher9 gd) {
        LynxBaseUI lynxOverlayView = (LynxOverlayView) gd.target;
        int overlayFlag = LynxOverlayView.LLJL;
        s lynxContext = lynxOverlayView.mContext;
        // Nothing is forwarded when the overlay has no mContext or that context has no LLJJJJ
        // handler.
        if (lynxContext != null) {
            ObserverHandler observerHandler = lynxContext.LLJJJJ;
            if (observerHandler != null) {
                observerHandler.notifyLayout();
            }
        }
    }

    public static final void keyboardAdjust(GlobalLayoutDispatcher9 gd) {
        // The latest window and visible heights are copied from the shared LayoutObserver2 first,
        // so every later step reads current values.
        KeyboardAdjuster adjuster = (KeyboardAdjuster) gd.target;
        LayoutObserver2 layoutObserver = adjuster.layoutObserver;
        adjuster.windowHeight = layoutObserver.windowHeight;
        adjuster.visibleHeight = layoutObserver.visibleHeight;
        if (adjuster.shouldAdjust()) {
            int rootHeight = adjuster.layoutObserver.holder.getRootView().getHeight();
            int windowHeight = adjuster.windowHeight;
            // The keyboard counts as shown once the root view is below 80% of the window height
            boolean keyboardShown = (double) rootHeight / windowHeight < 0.8;
            // For example, a root height of 1500 in a 2000 window gives 0.75, so the keyboard
            // counts as shown and diff is 500. A window height of 0 makes the ratio infinite or
            // NaN, which reads as not shown.
            int diff = windowHeight - rootHeight;
            // diffChanged is true only on the first layout after the height difference changes, so
            // repeated layouts with the same difference do no further work.
            if (adjuster.lastDiff != diff) {
                adjuster.diffChanged = true;
                adjuster.lastDiff = diff;
            } else {
                adjuster.diffChanged = false;
            }

            if (adjuster.diffChanged) {
                if (keyboardShown) {
                    View focusedView = adjuster.focusedView;
                    if (focusedView != null && focusedView.isFocused()) {
                        // Walks up to the nearest AbsLynxUIScroll ancestor and subtracts its
                        // view's top, so focusHeight is measured from that container. Without such
                        // an ancestor, the full root height is used.
                        for (LynxBaseUI ui = adjuster.inputView.getParentBaseUI(); ui != null; ui = ui.getParentBaseUI()) {
                            if (ui instanceof AbsLynxUIScroll) {
                                rootHeight -= ((LynxUI) ui).mView.getTop();
                                break;
                            }
                        }

                        adjuster.focusHeight = rootHeight;
                        adjuster.adjust();
                    }
                } else if (adjuster.adjustPadding) {
                    for (LynxBaseUI ui = adjuster.inputView.getParentBaseUI(); ui != null; ui = ui.getParentBaseUI()) {
                        if (ui instanceof AbsLynxUIScroll) {
                            LynxUI scrollUi = (LynxUI) ui;
                            if (((ViewGroup) scrollUi.mView).getChildAt(0).getPaddingBottom() != 0) {
                                ((ViewGroup) scrollUi.mView).getChildAt(0).setPadding(0, 0, 0, 0);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // This check runs on every layout, whether or not shouldAdjust passed. Visibility is
        // recomputed against the input's own window height, and focus is cleared from LL when
        // LLJLIL is set and the keyboard is hidden.
        LynxBaseInputView inputView = adjuster.inputView;
        int inputWindowHeight = inputView.LLJLLIL.windowHeight;
        boolean keyboardVisible = (double) inputView.mContext.LJIILIIL().getKeyboardEvent().holder.getRootView().getHeight() / inputWindowHeight < 0.8;
        if (inputView.LLJLIL && !keyboardVisible) {
            View focusView = inputView.LL;
            focusView.clearFocus();
        }
    }

    /**
     * Uses the same forwarding as overlayTop, for the other overlay view class.
     */
    public static final void overlayBottom(GlobalLayoutDispatcher9 gd) {
        LynxBaseUI lynxOverlayView = (com.bytedance.ies.xelement.overlay.LynxOverlayView) gd.target;
        int overlayFlag = com.bytedance.ies.xelement.overlay.LynxOverlayView.LLJJIJI;
        s lynxContext = lynxOverlayView.mContext;
        if (lynxContext != null) {
            ObserverHandler observerHandler = lynxContext.LLJJJJ;
            if (observerHandler != null) {
                observerHandler.notifyLayout();
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                layoutHolder((GlobalLayoutDispatcher9) this);
                break;
            case 1:
                observerLayout((GlobalLayoutDispatcher9) this);
                break;
            case 2:
                layoutObserver((GlobalLayoutDispatcher9) this);
                break;
            case 3:
                overlayTop((GlobalLayoutDispatcher9) this);
                break;
            case 4:
                keyboardAdjust((GlobalLayoutDispatcher9) this);
                break;
            case 5:
                overlayBottom((GlobalLayoutDispatcher9) this);
                break;
            default:
                break;
        }
    }
}
