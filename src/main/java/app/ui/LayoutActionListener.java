/*
 * Reacts to global layout passes with one of four behaviours chosen by kind, casting its single
 * target field to whatever type that kind expects. Kinds 0 and 1 run once: they unregister
 * themselves on the first pass. Kind 0 then reads an entrance view model's config, and kind 1
 * adjusts two views' layout params depending on how many lines a text view wrapped to. Kinds 2 and
 * 3 stay registered and act on every pass. Kind 2 reports the keyboard as shown or hidden from the
 * visible window frame, and kind 3 dispatches a host's pending action whenever one exists.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.upvote.detail.repostfeed.RepostFeedEntranceAssem;
import com.ss.android.ugc.tiktok.lite.R;

public class LayoutActionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which of the merged listeners handles the layout pass
    public final int kind;
    public Object target;

    /**
     * The type of obj must match what the chosen kind casts it to, or the handler throws
     * ClassCastException.
     */
    public LayoutActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                onGlobalLayoutCase0(this);
                return;
            case 1:
                onGlobalLayoutCase1(this);
                return;
            case 2:
                onGlobalLayoutCase2(this);
                return;
            case 3:
                onGlobalLayoutCase3(this);
                return;
            default:
                return;
        }
    }

    public static final void onGlobalLayoutCase0(LayoutActionListener listener) {
        // The listener is removed from the root view's observer before the config is read, so the
        // read happens on the first layout pass only.
        ViewTreeObserver viewTreeObserver = ((RepostFeedEntranceAssem) listener.target).getRootView().getViewTreeObserver();
        ViewUtils5.removeOnGlobalLayoutListener(viewTreeObserver, listener);
        ((RepostFeedEntranceAssem) listener.target).getEntranceVM2().getConfig();
    }

    public static final void onGlobalLayoutCase1(LayoutActionListener listener) {
        TaskRunner11 taskRunner11 = (TaskRunner11) listener.target;
        ViewTreeObserver viewTreeObserver = taskRunner11.getContentView().getViewTreeObserver();
        ViewUtils5.removeOnGlobalLayoutListener(viewTreeObserver, listener);
        // The three ids must be present in the content view, because the results are dereferenced
        // without null checks.
        View findViewById = taskRunner11.getContentView().findViewById(R.id.l58);
        View findViewById2 = taskRunner11.getContentView().findViewById(R.id.kws);
        TextView textView = (TextView) taskRunner11.getContentView().findViewById(R.id.znl);
        // Reading the line count inside a layout callback means the text has been laid out.
        // TextView reports 0 lines before layout, which would skip the single-line adjustment.
        int lineCount = textView.getLineCount();
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = null;

        if (layoutParams instanceof LinearLayout.LayoutParams) {
            layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        }
        if (layoutParams2 != null) {
            // Single-line text centres the view vertically (16 is Gravity.CENTER_VERTICAL) and
            // drops its vertical margins. Multi-line text keeps the existing values.
            if (lineCount == 1) {
                layoutParams2.gravity = 16;
                layoutParams2.topMargin = 0;
                layoutParams2.bottomMargin = 0;
            }
            // The params are reapplied even when the text wraps to several lines and nothing was
            // changed.
            ViewUtils5.applyLayoutParams(findViewById, layoutParams2);
        }

        ViewGroup.LayoutParams layoutParams3 = findViewById2.getLayoutParams();
        // If the second view's parent is not a LinearLayout, its params are left untouched.
        if (layoutParams3 instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layoutParams3;
            if (layoutParams4 != null) {
                if (lineCount == 1) {
                    layoutParams4.gravity = 16;
                    layoutParams4.topMargin = 0;
                    layoutParams4.bottomMargin = 0;
                }
                ViewUtils5.applyLayoutParams(findViewById2, layoutParams4);
                return;
            }
            return;
        }
    }

    public static final void onGlobalLayoutCase2(LayoutActionListener listener) {
        KeyboardUtils.AndroidBug5497Workaround androidBug5497Workaround = (KeyboardUtils.AndroidBug5497Workaround) listener.target;
        // Nothing is reported until both the root view and the keyboard callback have been set.
        if (androidBug5497Workaround.rootView != null && androidBug5497Workaround.keyboardCallback != null) {
            Rect rect = new Rect();
            androidBug5497Workaround.rootView.getWindowVisibleDisplayFrame(rect);
            // Keyboard counts as shown when it covers more than a quarter of the root view
            if (rect.bottom < ((double) androidBug5497Workaround.rootView.getHeight()) * 0.75d) {
                // This check runs on every layout pass, so show or hide can be reported repeatedly
                // for the same keyboard state.
                androidBug5497Workaround.keyboardCallback.onShow();
            } else {
                androidBug5497Workaround.keyboardCallback.onHide();
            }
        }
    }

    public static final void onGlobalLayoutCase3(LayoutActionListener listener) {
        // Kind 3 never unregisters itself, so every layout pass checks for a queued action and
        // dispatches it only when one is present.
        if (((ActionHost) listener.target).pendingAction != null) {
            ((ActionHost) listener.target).dispatchPending();
        }
    }
}
