/*
 * Measures the fragment's footer height at the moment the runnable runs and stores it in a shared
 * IntHolder. It then asks the share sheet fragment to animate its height using that height and the
 * start, end and offset values captured at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class KeyboardHeightRunnable implements Runnable {

    /**
     * Shared with whoever created this runnable, so after run() that owner can read the footer
     * height measured here.
     */
    public final IntHolder heightHolder;
    public final ShareSheetPanelFragment fragment;

    public final int startHeight;
    public final int endHeight;
    public final int baseOffset;
    public final int bottomOffset;

    public KeyboardHeightRunnable(IntHolder heightHolder, ShareSheetPanelFragment fragment, int startHeight, int endHeight, int baseOffset, int bottomOffset) {
        this.heightHolder = heightHolder;
        this.fragment = fragment;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.baseOffset = baseOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3$1$1");
        try {
            IntHolder intHolder = this.heightHolder;
            View view = this.fragment.footerLayout;
            // A missing footer counts as zero height, so the animation still runs.
            intHolder.element = view != null ? view.getMeasuredHeight() : 0;
            this.fragment.animateSheetHeight(this.startHeight, this.endHeight, this.baseOffset, this.heightHolder.element, this.bottomOffset);
        } catch (Throwable throwable) {
            // Only throwables the filter marks ignorable are swallowed. Any other is rethrown, and
            // then the trace end below is not reached.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3$1$1");
    }
}
