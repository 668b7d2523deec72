/*
 * Places the content ellipsis view of a NoticeItemView just after the last line of a TuxTextView,
 * then shows it and gives it a click listener. run must execute after the text view has a layout;
 * without one it does nothing. A value read from ResourceKey5609 chooses between two placements
 * and decides whether the click-area callback runs. Throwables are rethrown unless ExceptionFilter
 * says to suppress them.
 */
package app.ui;

import Y.ACListenerS124S0100000_5;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

public final class EllipsisMarginRunnable implements Runnable {
    /**
     * Width given to the ellipsis view only in the placement where the config value is not 1.
     */
    public final int ellipsisWidth;
    public final NoticeItemView noticeItemView;
    public final String text;
    public final TuxTextView textView;

    public EllipsisMarginRunnable(TuxTextView tuxTextView, NoticeItemView noticeItemView, String text, int i) {
        this.textView = tuxTextView;
        this.noticeItemView = noticeItemView;
        this.text = text;
        this.ellipsisWidth = i;
    }

    public final void updateEllipsisMargin() {
        Layout layout = this.textView.getLayout();
        if (layout == null) {
            return;
        }
        // Free space beside the last line: in RTL, the distance from the view's left edge to where
        // the last line starts; otherwise, from where the last line ends to the view's right edge.
        int lineRight = RtlUtils6.isRtl(this.noticeItemView.getContext()) ? ((int) layout.getLineLeft(layout.getLineCount() - 1)) - this.textView.getLeft() : this.textView.getRight() - ((int) layout.getLineRight(layout.getLineCount() - 1));
        View contentEllipsizeView = this.noticeItemView.getContentEllipsizeView();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (contentEllipsizeView != null ? contentEllipsizeView.getLayoutParams() : null);
        // With value 1, the end margin is the free space plus the measured width of text, plus
        // half the width of "...", minus 22 dp. Otherwise, the end margin is the free space minus
        // 10 dp, the bottom margin is -5 dp and the width is ellipsisWidth.
        if (((Number) ResourceKey5609.value.getValue()).intValue() == 1) {
            marginLayoutParams.setMarginEnd(lineRight + ((int) this.textView.getPaint().measureText(this.text)) + (((int) this.textView.getPaint().measureText("...")) / 2) - DimensionUtils2.round(DpConverter2.toPx(22)));
        } else {
            marginLayoutParams.setMarginEnd(lineRight - DimensionUtils2.round(DpConverter2.toPx(10)));
            marginLayoutParams.bottomMargin = DimensionUtils2.round(DpConverter2.toPx(-5));
            marginLayoutParams.width = this.ellipsisWidth;
        }
        // The view is fetched again and null-checked before each of the following steps.
        View contentEllipsizeView2 = this.noticeItemView.getContentEllipsizeView();
        if (contentEllipsizeView2 != null) {
            ViewUtils5.setLayoutParams(contentEllipsizeView2, marginLayoutParams);
        }
        View contentEllipsizeView3 = this.noticeItemView.getContentEllipsizeView();
        if (contentEllipsizeView3 != null) {
            ViewUtils5.setVisibility(0, contentEllipsizeView3);
        }
        View contentEllipsizeView4 = this.noticeItemView.getContentEllipsizeView();
        if (contentEllipsizeView4 != null) {
            ViewUtils5.setOnClickListener(new ACListenerS124S0100000_5(this.noticeItemView, 23), contentEllipsizeView4);
        }
        if (((Number) ResourceKey5609.value.getValue()).intValue() == 1) {
            Callback5 callback = this.noticeItemView.increaseClickAreaCallback;
            if (callback != null) {
                // Passes three zeros, 12 dp converted to pixels, and the ellipsis view.
                callback.invoke(0, 0, 0, Integer.valueOf(DimensionUtils2.round(DpConverter2.toPx(12))), this.noticeItemView.getContentEllipsizeView());
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SystemNotificationCellMiddleArea@c0f6.buildContentWithTime$4");
        try {
            updateEllipsisMargin();
        } catch (Throwable th) {
            // When the throwable is rethrown, TraceLogger.end is skipped for this run.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("SystemNotificationCellMiddleArea@c0f6.buildContentWithTime$4");
    }
}
