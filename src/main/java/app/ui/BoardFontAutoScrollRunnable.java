/*
 * A Runnable that scrolls the style view's scroll container to the bottom edge of the relevant
 * preview, wrapped in TraceLogger begin and end calls. In preview mode it targets the single
 * previewView. Otherwise it acts only when the selected template is the last one, and it targets
 * that template's entry in previewViews. After scrolling, it sets fastRefresh on the style view.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class BoardFontAutoScrollRunnable implements Runnable {
    public final BoardStyleView board;

    /**
     * A missing view or a selection that is not the last one returns early and leaves fastRefresh
     * unchanged.
     */
    public final void autoScrollToBottom() {
        int top;
        if (this.board.getViewModel().hasPreview()) {
            View view = this.board.previewView;
            if (view == null) {
                return;
            }
            top = view.getBottom();
        } else {
            // When selectedIndex differs from ListIndexUtils.lastIndex of templates, nothing
            // scrolls; selecting an earlier template is enough to return here.
            if (this.board.getViewModel().selectedIndex != ListIndexUtils.lastIndex(this.board.getViewModel().templates)) {
                return;
            }
            BoardStyleView styleView = this.board;
            List<BoardTextView> previews = styleView.previewViews;
            View view = (View) ListLookupUtils.getOrNull(styleView.getViewModel().selectedIndex, previews);
            if (view == null) {
                return;
            }
            top = view.getBottom();
        }
        Integer bottom = Integer.valueOf(top);
        if (bottom != null) {
            int bottom2 = bottom.intValue();
            // A null scrollView skips the scroll, but fastRefresh is still set to true below.
            CountDownTipView countDownTipView2 = this.board.scrollView;
            if (countDownTipView2 != null) {
                // getBottom is the child's bottom edge relative to its parent, and that value is
                // used as the target y.
                countDownTipView2.smoothScrollTo(0, bottom2);
            }
            this.board.fastRefresh = true;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("BoardFontCustomizationLayout@676.autoScrollToEditPreviewsBottom$1");
        try {
            autoScrollToBottom();
        } catch (Throwable e) {
            // Throwables that CrashGuard does not report as handled are rethrown, and the matching
            // TraceLogger.end call is then not reached.
            if (!CrashGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("BoardFontCustomizationLayout@676.autoScrollToEditPreviewsBottom$1");
    }

    public BoardFontAutoScrollRunnable(BoardStyleView boardStyleView) {
        this.board = boardStyleView;
    }
}
