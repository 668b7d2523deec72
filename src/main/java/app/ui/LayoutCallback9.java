/*
 * Responds to global layout passes with one of four behaviours chosen by kind, each reading a
 * differently typed target. Kind 0 sizes a preview download button, kind 1 compares the window's
 * visible height with the screen height to report the soft keyboard opening or closing, kind 2
 * narrows a hint text when it overlaps its row, and kind 3 runs a plain callback. Kinds 0 and 2
 * remove the listener inside their handler, so they act once; kinds 1 and 3 act on every layout
 * pass.
 */
package app.ui;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public class LayoutCallback9 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Also fixes the type target must have: CreationChatPreviewFragment for 0, KeyboardHelper2 for
     * 1, CountdownScene2 for 2 and Function0 for 3; a mismatch fails with ClassCastException at
     * the first layout.
     */
    public final int kind;
    public Object target;

    public LayoutCallback9(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Detaches itself before doing any work, so later layouts do not resize the button again; the
     * registry is told as well so it stops tracking this listener.
     */
    public static final void adjustMinWidth(LayoutCallback9 this$0) {
        View downloadButton = ((CreationChatPreviewFragment) this$0.target).getDownloadButton();
        if (downloadButton != null) {
            ViewTreeObserver viewTreeObserver = downloadButton.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this$0);
                ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, this$0,
                        ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        WidthSpec dimensionSpec = ((ChatItemState) ((CreationChatPreviewFragment) this$0.target).getStateHolder().state).saveBtnWidthMode;
        int targetWidth;
        // A fixed spec is used as is; a fraction spec scales the combined current widths of the
        // download and post buttons, a missing button counting as 0. Widths 120 and 200 with ratio
        // 0.5 give (120 + 200) * 0.5 = 160, the cast truncating any fraction of a pixel.
        if (dimensionSpec instanceof Fixed) {
            targetWidth = ((Fixed) dimensionSpec).value;
        } else if (dimensionSpec instanceof Fraction) {
            View downloadButton2 = ((CreationChatPreviewFragment) this$0.target).getDownloadButton();
            int width = downloadButton2 != null ? downloadButton2.getWidth() : 0;
            View postButton = ((CreationChatPreviewFragment) this$0.target).getPostButton();
            targetWidth = (int) ((width + (postButton != null ? postButton.getWidth() : 0))
                    * ((Fraction) dimensionSpec).ratio);
        } else {
            // Any other spec subtype throws here, before the button is touched.
            throw new NoWhenBranchException();
        }
        TextView downloadButton3 = ((CreationChatPreviewFragment) this$0.target).getDownloadButton();
        if (downloadButton3 != null) {
            downloadButton3.setMinWidth(targetWidth);
        }
    }

    public static final void detectKeyboard(LayoutCallback9 this$0) {
        Rect rect = new Rect();
        ((KeyboardHelper2) this$0.target).rootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        // The visible frame shrinks when the keyboard covers part of the window. With screen
        // height 2000 and visible height 1300 the gap is 700, above the 30 percent threshold of
        // 600, so the keyboard counts as shown.
        int heightDiff = ((KeyboardHelper2) this$0.target).screenHeight - visibleHeight;
        // When detection is disabled the pass only logs, leaving the stored state as it was.
        if (!((KeyboardHelper2) this$0.target).enabledProvider.invoke()) {
            AiChatLogger2.info("KeyboardHelper", "detect keyboard disabled");
            return;
        }
        boolean isVisible = ((double) heightDiff)
                > ((KeyboardHelper2) this$0.target).screenHeight * 0.3d;
        KeyboardHelper2 target2 = (KeyboardHelper2) this$0.target;
        // Callbacks fire only when the result differs from the stored value, so repeated layouts
        // with the keyboard unchanged do nothing.
        if (isVisible != target2.awaitingHide) {
            target2.awaitingHide = isVisible;
            if (!isVisible) {
                // A change counts as programmatic while the uptime clock is still before
                // lockUntil.
                boolean isProgrammatic = SystemClock.uptimeMillis()
                        < ((KeyboardHelper2) this$0.target).lockUntil;
                View invoke = ((KeyboardHelper2) this$0.target).viewProvider.invoke();
                boolean hasFocus = invoke != null && invoke.hasFocus();
                KeyboardChangeReason reason;
                // Reasons are tried in order: a programmatic hide wins; then context lost if the
                // helper is not marked visible, retries are off, or a programmatic show was
                // pending; then user if the provided view has focus; otherwise unknown.
                if (isProgrammatic && ((KeyboardHelper2) this$0.target).pendingRequest == KeyboardRequest.HIDE) {
                    reason = KeyboardChangeReason.PROGRAMMATIC;
                } else if (!((KeyboardHelper2) this$0.target).visible
                        || !((KeyboardHelper2) this$0.target).retryOnFailure
                        || (((KeyboardHelper2) this$0.target).pendingRequest == KeyboardRequest.SHOW
                        && isProgrammatic)) {
                    reason = KeyboardChangeReason.CONTEXT_LOST;
                } else if (hasFocus) {
                    reason = KeyboardChangeReason.USER;
                } else {
                    reason = KeyboardChangeReason.UNKNOWN;
                }
                AiChatLogger2.info("KeyboardHelper",
                        "detect keyboard status: " + ((KeyboardHelper2) this$0.target).awaitingHide
                                + ", " + reason);
                ((KeyboardHelper2) this$0.target).callback.onKeyboardHidden(reason);
                return;
            }
            KeyboardOpenReason openReason;
            // The open reason is only logged; onKeyboardShown takes no argument.
            if (SystemClock.uptimeMillis() < ((KeyboardHelper2) this$0.target).lockUntil
                    && ((KeyboardHelper2) this$0.target).pendingRequest == KeyboardRequest.SHOW) {
                openReason = KeyboardOpenReason.PROGRAMMATIC;
            } else {
                openReason = KeyboardOpenReason.SYSTEM_OR_UNKNOWN;
            }
            AiChatLogger2.info("KeyboardHelper",
                    "detect keyboard status: " + ((KeyboardHelper2) this$0.target).awaitingHide
                            + ", " + openReason);
            ((KeyboardHelper2) this$0.target).callback.onKeyboardShown();
        }
    }

    /**
     * Acts only when the container is narrower than hint plus row; the hint's width then becomes
     * the on-screen gap from its left edge to the row's left edge, less 16dp. Hint at x 40, row at
     * x 400 and 16dp as 48 pixels give 312. The listener is removed either way.
     */
    public static final void adjustTitleWidth(LayoutCallback9 this$0) {
        int modeWidth = ((CountdownScene2) this$0.target).modeContainer.getMeasuredWidth();
        int hintWidth = ((CountdownScene2) this$0.target).hintText.getMeasuredWidth();
        int rowWidth = ((CountdownScene2) this$0.target).linearRow.getMeasuredWidth();
        if (modeWidth < hintWidth + rowWidth) {
            int[] location = new int[2];
            ((CountdownScene2) this$0.target).hintText.getLocationOnScreen(location);
            int leftX = location[0];
            int[] rowLocation = new int[2];
            View linearRow = ((CountdownScene2) this$0.target).linearRow;
            linearRow.getLocationOnScreen(rowLocation);
            int rightX = rowLocation[0];
            float availableWidth = rightX - leftX - ViewVisibility4.dpToPx(
                    16.0f, SceneContextKt.sceneContext((CountdownScene2) this$0.target));
            ViewGroup.LayoutParams params = ((CountdownScene2) this$0.target).hintText.getLayoutParams();
            params.width = (int) availableWidth;
            ViewUtils5.setLayoutParams(((CountdownScene2) this$0.target).hintText, params);
        }
        ViewUtils5.removeOnGlobalLayoutListener(
                ((CountdownScene2) this$0.target).modeContainer.getViewTreeObserver(), this$0);
    }

    /**
     * Does not remove itself, so the callback runs on every layout pass.
     */
    public static final void invokeCallback(LayoutCallback9 this$0) {
        ((Function0) this$0.target).invoke();
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                adjustMinWidth(this);
                break;
            case 1:
                detectKeyboard(this);
                break;
            case 2:
                adjustTitleWidth(this);
                break;
            case 3:
                invokeCallback(this);
                break;
        }
    }
}
