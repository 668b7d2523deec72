/*
 * Decides whether a TextView needs a marquee and prepares it: run wraps startMarquee in trace
 * calls, and startMarquee compares the first line's width with the view width. Overflowing text
 * gets a five-space gap and then the suffix appended to the shared builder, and the width measured
 * with the gap is posted with the view to a follow-up runnable; text that fits reports index 0
 * through the callback.
 */
package app.ui;

import Y.ARunnableS7S0301000_17;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class MarqueeResetRunnable implements Runnable {
    public final TextView textView;
    public final RankEntranceHolder host;
    public final SpannableStringBuilder builder;
    public final String suffix;
    public final IndexCallback5 callback;

    public final void startMarquee() {
        Layout layout = textView.getLayout();
        int i = 0;
        // A missing layout counts as width 0, which never exceeds the view width, so such text is
        // treated as fitting.
        int width = layout != null ? (int) layout
                .getLineWidth(0) : 0;
        StringBuilder message = StringBuilderCache.obtain().append("Marquee RESET - ");
        Logger26.info(
                "Ranking Entrance Unification",
                StringBuilderCache.build(message
                        .append(textView.getLayout() != null ? (int) textView.getLayout()
                                .getLineWidth(0) : 0)
                        .append(" - ")
                        .append(textView.getWidth())
                        .append(" - ")
                        .append(width > textView.getWidth())));
        if (width > textView.getWidth()) {
            host.isAnimating = true;
            // The builder is appended to in place, so the gap and later the suffix stay in it for
            // anyone else holding the same builder.
            textView.setText(builder.append("     "));
            TextView rawTextView = textView;
            host.getClass();
            // measureView runs before the width is read again, so the posted width is taken after
            // the gap is added and before the suffix is appended.
            RankEntranceHolder.measureView(rawTextView);
            Layout lineLayout = textView.getLayout();
            if (lineLayout != null) {
                i = (int) lineLayout.getLineWidth(0);
            }
            textView.setText(builder
                .append(suffix));
            HandlerHook.viewPost(
                    rawTextView,
                    new ARunnableS7S0301000_17(host,
                            i,
                            rawTextView,
                            callback,
                            1));
        } else if (callback != null) {
            callback.onIndex(0);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("IAnimationProcessor@b62a.startMarqueeForUnifiedEntrance$2");
        try {
            startMarquee();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("IAnimationProcessor@b62a.startMarqueeForUnifiedEntrance$2");
    }

    public MarqueeResetRunnable(TextView textView, RankEntranceHolder host, SpannableStringBuilder builder, String suffix, IndexCallback5 callback) {
        this.textView = textView;
        this.host = host;
        this.builder = builder;
        this.suffix = suffix;
        this.callback = callback;
    }
}
