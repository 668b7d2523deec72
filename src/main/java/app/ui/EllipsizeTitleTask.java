/*
 * Coroutine body that works out how a title containing a marker should be shortened to fit the
 * title view's width. It measures text with the paint of the presenter's actionTextView plus 12
 * pixels. If the text fits, it returns the text with the marker's range. Otherwise it removes
 * characters ending at the marker's end, inserts "...", and stops once the measured width is below
 * the view's width. The result is a ValueTriple of text, start and end index, or (null, -1, -1) if
 * anything throws.
 */
package app.ui;

import android.graphics.Rect;
import android.text.SpannableString;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.anchor.banner.PoiReTagBottomBarScene$setExpTitleTv$1$globalLayoutListener$1$onGlobalLayout$1$1", f = "PoiRetagBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class EllipsizeTitleTask extends SuspendLambda implements Function2 {
    public final String text;
    public final String suffix;
    public final TuxTextView titleView;
    public final PoiReTagBannerPresenter holder;

    public EllipsizeTitleTask(TuxTextView view, PoiReTagBannerPresenter presenter, String text, String suffix, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.suffix = suffix;
        this.titleView = view;
        this.holder = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        String s = text;
        String s1 = suffix;
        return (Continuation<Unit>) (Continuation) new EllipsizeTitleTask(titleView, holder, s, s1, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        // Creates a new instance and runs its body immediately with Unit as the result.
        return ((EllipsizeTitleTask) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PoiReTagBottomBarScene@a3f1.setExpTitleTv$1$globalLayoutListener$1$onGlobalLayout$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resumption result is rethrown here before any measuring starts.
        ResultUtils.throwOnFailure(result);
        String source = text;
        String marker = suffix;
        int width = titleView.getWidth();
        // Measuring uses the action text view's paint, not the title's, while the available width
        // is the title's.
        TextView view = holder.actionTextView;
        ValueTriple hh;
        try {
            // start is the position a0.LJJIL returns for the marker; end is start plus the marker
            // length.
            int start = a0.LJJIL(source, marker, 0, false, 6);
            int end = marker.length() + start;
            Rect rect = new Rect();
            int textWidth;
            // With no action view, every width counts as 0, so the text is kept whole unless the
            // title's width is also 0.
            if (view != null) {
                view.getPaint().getTextBounds(source, 0, source.length(), rect);
                textWidth = rect.width() + 12;
            } else {
                textWidth = 0;
            }
            if (textWidth >= width) {
                // The tail after the marker's end is fixed once and appended to every candidate.
                CharSequence sequence = source.subSequence(end, source.length());
                int ellipsisEnd;
                while (true) {
                    // Once end drops below 0, no shortening fitted and the end index is reported
                    // as -1.
                    if (-1 >= end) {
                        ellipsisEnd = -1;
                        break;
                    }
                    // With text "Visit Cafe Luna today" and end 10, the first candidate is "Visit
                    // Cafe... Luna today", then "Visit Caf... Luna today", and so on.
                    StringBuilder builder = new StringBuilder().append(source.subSequence(0, end)).append("...")
                            .append(sequence);
                    SpannableString string = new SpannableString(builder.toString());
                        String candidate = string.toString();
                        Rect rect1 = new Rect();
                        int candidateWidth;
                        if (view != null) {
                            view.getPaint().getTextBounds(candidate, 0, candidate.length(), rect1);
                            candidateWidth = rect1.width() + 12;
                        } else {
                            candidateWidth = 0;
                        }
                        if (candidateWidth < width) {
                            source = string.toString();
                            // The reported end is the position of "..." as found by a0.LJJIL, plus
                            // its three characters.
                            ellipsisEnd = a0.LJJIL(source, "...", 0, false, 6) + 3;
                            break;
                        }
                    
                    end--;
                }
                // start still refers to the marker's position in the original text.
                hh = new ValueTriple<>(source, start, ellipsisEnd);
            } else {
                hh = new ValueTriple<>(source, start, end);
            }
        } catch (Exception e) {
            hh = new ValueTriple<>(null, -1, -1);
        }
        // Not reached if the catch itself throws; otherwise the trace section is always closed
        // before returning.
        TraceSection.end("PoiReTagBottomBarScene@a3f1.setExpTitleTv$1$globalLayoutListener$1$onGlobalLayout$1$1");
        return hh;
    }
}
