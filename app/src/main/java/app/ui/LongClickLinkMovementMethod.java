/*
 * Touch handler for a TextView that turns a press and release on a ClickableSpan into a click, or
 * into a long click for a LongClickableSpan held at least the system long-press timeout. Only down
 * and up events are hit-tested. The touch point is converted to layout coordinates and matched
 * first against replacement spans by their measured width, then against a character offset, and
 * the first clickable span found there is acted on. pressTime carries the timing from down to up:
 * it is set on a down over a link, cleared on every down and after each handled up. Other events,
 * and downs or ups that hit no link, go to LinkMovementMethod.
 */
package app.ui;

import android.graphics.Paint;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LongClickLinkMovementMethod extends LinkMovementMethod {
    public final TextPaint paint = new TextPaint();
    public static LongClickLinkMovementMethod sharedInstance;

    public static LongClickLinkMovementMethod cachedInstance;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Set to true by onLongClick after each click delivered on up, and set to false whenever a
     * touch lands outside the text or on no link.
     */
    public boolean longClicked = false;
    /**
     * When true, a down on a link selects the link's text; getInstance turns it off.
     */
    public boolean selectionEnabled = true;

    /**
     * Returns one lazily created shared instance and forces selectionEnabled to false on every
     * call, so callers of getInstance never get link selection, while instances made with the
     * constructor keep it on.
     */
    public static LongClickLinkMovementMethod getInstance() {
        if (cachedInstance == null) {
            cachedInstance = new LongClickLinkMovementMethod();
        }
        cachedInstance.selectionEnabled = false;
        return cachedInstance;
    }

    /**
     * Runs right after onClick for every click delivered on up, including short presses on a
     * LongClickableSpan; the base version only records longClicked, and subclasses can override
     * it.
     */
    public void onLongClick(ClickableSpan span, TextView textView) {
        this.longClicked = true;
    }

    /**
     * Hold time in milliseconds, read once at construction, that must pass between a down and its
     * up for the up to count as a long click.
     */
    public final long longPressTimeout;

    /**
     * Hook run on a down over a link, before any selection is set; empty here.
     */
    public void onSpanPressed(ClickableSpan span) {
    }

    /**
     * elapsedRealtime of the last down over a link, or 0 when no timed press is in progress; 0
     * disables the long-click branch.
     */
    public long pressTime;

    public LongClickLinkMovementMethod() {
        super();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset on every down so a time left over from an earlier gesture cannot make this one
            // look long.
            pressTime = 0;
        }
        // Move and cancel skip hit-testing entirely and go straight to LinkMovementMethod below.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Convert view coordinates to layout coordinates by removing padding, then adding
            // scroll; a touch at x=150 with 20 of left padding and scrollX 30 gives 160.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int startLineTemp;
            int endLineTemp;
            try {
                int line = layout.getLineForVertical(y);
                // A line index past the end counts as a miss, and the event returns false without
                // reaching LinkMovementMethod.
                if (line >= layout.getLineCount()) {

                    Logger26.warn("LongClickLinkMovementMethod", "line is out of bounds! line=" + line + "lineCount =" + layout.getLineCount());
                    longClicked = false;
                    return false;
                }

                float locationX = x;
                float lineLeft = layout.getLineLeft(line);
                float lineRight = layout.getLineRight(line);

                // Touches in the blank space left or right of the line's text are misses, so
                // tapping beside a link at the end of a line does not fire it.
                if (locationX < lineLeft || locationX > lineRight) {
                    longClicked = false;
                    return false;
                }


                // The labelled block fills startLineTemp and endLineTemp, with a replacement
                // span's full range when one is hit and otherwise with the single character offset
                // from the hit test.
                backdoor:
                {
                    // Hit-test replacement spans on this line by their drawn width.
                    ReplacementSpan[] pulse = buffer.getSpans(layout.getLineStart(line), layout.getLineEnd(line), ReplacementSpan.class);

                    if (pulse != null && pulse.length > 0) {
                        for (ReplacementSpan replacementSpan : pulse) {
                            int spanStart = buffer.getSpanStart(replacementSpan);
                            int spanEnd = buffer.getSpanEnd(replacementSpan);

                            // The widget's paint is copied each time, so the span is measured with
                            // the current text size and typeface without altering the widget's own
                            // paint.
                            paint.set(widget.getPaint());
                            paint.getFontMetricsInt(fontMetrics);

                            float width = replacementSpan.getSize(paint, buffer, spanStart, spanEnd, fontMetrics);

                            float spanLeft;
                            float spanRight;
                            // Span box from its start position and measured width: with start at
                            // 200 and width 40, LTR gives 200..240 and RTL gives 160..200.
                            if (widget.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                                spanLeft = layout.getPrimaryHorizontal(spanStart);
                                spanRight = spanLeft + width;
                            } else {
                                spanRight = layout.getPrimaryHorizontal(spanStart);
                                spanLeft = spanRight - width;
                            }

                            if (spanLeft <= locationX && spanRight >= locationX) {
                                // A span whose start and end are both -1 is not attached to
                                // buffer; the loop then stops and the offset hit test below is
                                // used instead.
                                if (spanStart != -1 || spanEnd != -1) {
                                    startLineTemp = spanStart;
                                    endLineTemp = spanEnd;
                                    break backdoor;
                                }
                                break;
                            }
                        }
                    }
                    // No replacement span covered the point, so both ends collapse to the
                    // character offset found at locationX.
                    int offsetForHit = ViewUtils5.offsetForHit(layout, line, locationX);
                    startLineTemp = offsetForHit;
                    endLineTemp = offsetForHit;
                }
            } catch (Exception e) {
                // Any layout or span failure counts as a miss: it is logged and the event returns
                // false.
                ViewUtils5.logException(e);
                Logger26.warn("LongClickLinkMovementMethod", e.getMessage());
                longClicked = false;
                return false;
            }

            // With an empty range (start equal to end) getSpans returns spans touching that
            // offset; only the first match is ever used.
            ClickableSpan[] link = buffer.getSpans(startLineTemp, endLineTemp, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (link[0] instanceof LongClickableSpan) {
                        // A long click needs a recorded down over a link and a hold of at least
                        // longPressTimeout; for example, down at 1000 ms and up at 1600 ms with a
                        // 500 ms timeout performs the long click.
                        if (pressTime > 0 && SystemClock.elapsedRealtime() - pressTime >= longPressTimeout) {
                            ((LongClickableSpan) link[0]).performLongClick();
                            // Asks the parent not to intercept further touch events once the long
                            // click has run.
                            widget.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // A short press on a LongClickableSpan is delivered as an ordinary
                            // click.
                            link[0].onClick(widget);
                            onLongClick(link[0], widget);
                        }
                    } else {
                        link[0].onClick(widget);
                        onLongClick(link[0], widget);
                    }
                    // Clears the timing so a later up without a fresh down over a link cannot
                    // trigger a long click.
                    pressTime = 0;
                } else if (action == MotionEvent.ACTION_DOWN) {
                    onSpanPressed(link[0]);
                    // Highlights the link's full range while it is pressed, but only when
                    // selectionEnabled is on.
                    if (selectionEnabled) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    pressTime = SystemClock.elapsedRealtime();
                }
                // Down and up over a link are consumed here and never reach LinkMovementMethod.
                return true;
            } else {
                // A down or up that hit no link drops any selection and lets LinkMovementMethod
                // handle the event.
                longClicked = false;
                Selection.removeSelection(buffer);
            }
        }


        // Exceptions from LinkMovementMethod are logged, and the event is reported as unhandled.
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            Logger26.e("LongClickLinkMovementMethod", "Catch  from super.onTouchEvent.", e);
        }

        return false;
    }
}
