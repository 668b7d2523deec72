/*
 * Comment text view that shows a comment either fully expanded or clipped to four lines, and
 * highlights the span under the finger. bindComment stores the comment and its context, then picks
 * the mode from the comment's audio-text expanded flag. In collapsed mode it asks HandlerHook to
 * remove the collapse runnable from this view's callbacks and registers the layout-change
 * listener. buildStaticLayout lays out any text with this view's paint and spacing for off-screen
 * measuring. Touch handling sets a HighlightableSpan's pressed flag and remembers it in
 * activeSpan, so a later touch away from every span can clear it.
 */
package app.ui;

import app.runnable.DelayedRunnable;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ExpandableCommentTextView extends TuxTextView implements CommentTranslateView {

    /**
     * Line cap used in collapsed mode; fixed at 4 by the constructor.
     */
    public final int collapsedMaxLines;
    public final ViewLayoutChangeListener layoutListener;
    /**
     * Built once around this view; removed from pending callbacks on every collapsed bind.
     */
    public final DelayedRunnable collapseRunnable;
    /**
     * Span currently shown as pressed, or null; cleared on release, cancel, or a touch that lands
     * on no span.
     */
    public HighlightableSpan activeSpan;
    public SpannableStringBuilder spannableBuilder;
    /**
     * Last accepted binding; these fields change only when bindComment passes its input check.
     */
    public CharSequence text;
    public Comment comment;
    public Aweme aweme;
    public String commentId;
    public String awemeId;

    public ExpandableCommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        collapsedMaxLines = 4;
        collapseRunnable = new DelayedRunnable(this, 180);
        // LinkMovementMethod lets clickable spans receive clicks through the inherited touch
        // handling.
        setMovementMethod(LinkMovementMethod.getInstance());
        setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        setLineSpacing(0.0f, 1.06f);
        // One listener instance, reused by every collapsed bind.
        layoutListener = new ViewLayoutChangeListener(this, 10);
    }

    public final void bindComment(Comment comment, CharSequence text, Aweme aweme, String commentId, String awemeId) {
        // Null or empty text, or a null comment, returns early and keeps the previous binding and
        // display.
        if (text == null || text.length() == 0 || comment == null) {
            return;
        }

        this.comment = comment;
        this.text = text;
        this.aweme = aweme;
        this.commentId = commentId;
        this.awemeId = awemeId;

        // Expanded comments show every line; otherwise the view stops at collapsedMaxLines.
        if (comment.isAudioTextExpanded()) {
            setText(text);
            setMaxLines(Integer.MAX_VALUE);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // -2 is WRAP_CONTENT, so height follows the line count just set; the view must already
            // have layout params, or this throws.
            layoutParams.height = -2;
        } else {
            setText(text);
            setMaxLines(collapsedMaxLines);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = -2;
            Runnable runnable = collapseRunnable;
            // Removing the pending runnable before attaching the listener keeps an earlier
            // scheduled run from acting on the new text.
            HandlerHook.viewRemoveCallbacks(this, runnable);
            addOnLayoutChangeListener(layoutListener);
        }
    }

    public final StaticLayout buildStaticLayout(int widthSpec, CharSequence text) {
        // The second argument is used as the pixel width of the layout.
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), widthSpec);
        return obtain.setIncludePad(getIncludeFontPadding()).setLineSpacing(getLineSpacingExtra(),
                getLineSpacingMultiplier()).build();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only down (0), up (1) and cancel (3) are handled here; moves and other actions go
        // straight to the parent class.
        if (action != 0 && action != 1 && action != 3) {
            return super.onTouchEvent(motionEvent);
        }
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Subtract padding, then add scroll, to reach layout coordinates: y=30, top padding 6,
        // scrollY 0 gives 24.
        int totalPaddingLeft = x - getTotalPaddingLeft();
        int totalPaddingTop = y - getTotalPaddingTop();
        int scrollX = totalPaddingLeft + getScrollX();
        int scrollY = totalPaddingTop + getScrollY();
        int line = layout.getLineForVertical(scrollY);
        int offsetForHorizontal = ViewUtils5.getOffsetForHorizontal(layout, line, scrollX);
        CharSequence text = getText();
        if (text instanceof Spannable) {
            // Only the first span found at the touched offset is considered.
            HighlightableSpan[] highlightableSpanArr = ((Spannable) text).getSpans(offsetForHorizontal,
                    offsetForHorizontal, HighlightableSpan.class);
            if (highlightableSpanArr.length != 0) {
                HighlightableSpan highlightableSpan = highlightableSpanArr[0];
                switch (action) {
                    case 0:
                        highlightableSpan.pressed = true;
                        activeSpan = highlightableSpan;
                        invalidate();
                        break;

                    case 1:
                        // A release over a span that was never marked pressed leaves state
                        // untouched.
                        if (highlightableSpan.pressed) {
                            highlightableSpan.pressed = false;
                            activeSpan = null;
                            invalidate();
                            break;
                        }
                        break;

                    default:
                        highlightableSpan.pressed = false;
                        activeSpan = null;
                        invalidate();
                        break;
                }
                // Delegation lets the movement method deliver the span's click on release.
                return super.onTouchEvent(motionEvent);
            }
            // Touch off every span: a span still marked pressed from an earlier down is released,
            // and the event is consumed.
            HighlightableSpan highlightableSpan2 = activeSpan;
            if (highlightableSpan2 != null) {
                highlightableSpan2.pressed = false;
                activeSpan = null;
                invalidate();
                return true;
            }
            // A down on plain text is not claimed; non-spannable text and other actions fall
            // through to the parent class.
            if (action == 0) {
                return false;
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * The three translation callbacks from CommentTranslateView do nothing in this view.
     */
    @Override
    public void setTranslateClickListener(VisibilityChangeListener visibilityChangeListener) {
    }

    @Override
    public void setTranslationState(TranslationState5 translationState5) {
    }

    @Override
    public void showTranslateButton() {
    }
}
