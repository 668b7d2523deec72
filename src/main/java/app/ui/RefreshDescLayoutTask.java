/*
 * Background callable that reruns hashtag truncation on a video description and returns the
 * resulting layouts. It logs timing, seeds boxes with the current layout pair and render data, and
 * lets RefreshDescCallback overwrite them during truncation. It then pairs the original first
 * layout with any new second layout. It also sets the view model's truncated flag by comparing
 * text lengths before and after.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class RefreshDescLayoutTask<V> implements Callable {
    public final Pair<Layout, Layout> layoutPair;
    public final DescRenderData renderData;
    public final VideoDescPresenter descDelegate;
    public final Aweme aweme;
    public final boolean truncate;
    public final long startTime;
    public final LongTextComponents chain;

    @Override
    public final Object call() {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshDescLayoutWithHashTagTruncation$1");
        // This local time marks the start of the call, while the startTime field is passed in at
        // construction; both go to the log message.
        long startTime = System.currentTimeMillis();
        DescLogger logger = HashTagTruncateHandler.logger;
        logger.debug(null, null, new DescLayoutRefreshLogger(this.aweme, truncate, startTime, this.startTime));
        ValueBox layoutPair = new ValueBox();
        layoutPair.element = this.layoutPair;
        ValueBox renderData = new ValueBox();
        renderData.element = this.renderData;
        if (this.layoutPair.getSecond() == null) {
            this.layoutPair.getFirst();
        }
        final Aweme aweme = this.aweme;
        LongTextComponents chain = this.chain;
        Pair<Layout, Layout> pair = this.layoutPair;
        final VideoDescPresenter descDelegate = this.descDelegate;
        final boolean truncate = this.truncate;
        // The available width comes from computeDescWidth, and truncation measures against the
        // first layout of the original pair.
        HashTagTruncateHandler.truncateHashTags(aweme.getAid(), chain, pair.getFirst(), "refreshDesc",
                VideoDescPresenter.computeDescWidth(descDelegate, null, false, null, 7),
                new RefreshDescCallback(descDelegate, aweme, truncate, renderData, layoutPair));
        logger.debug(null, null, new TruncationTimingInvoker(startTime, aweme, truncate));
        Pair layouts;
        // A new second layout is kept with the original first layout; otherwise the boxed pair is
        // used unchanged.
        if (((Pair) layoutPair.element).getSecond() != null) {
            layouts = new Pair<>(pair.getFirst(), ((Pair) layoutPair.element).getSecond());
        } else {
            layouts = (Pair) layoutPair.element;
        }
        Layout innerSecond = (Layout) layouts.getSecond();
        CharSequence originalText = "";
        CharSequence truncatedText;
        // A missing layout or missing text counts as an empty string in the comparison below.
        if (innerSecond == null || (truncatedText = innerSecond.getText()) == null) {
            truncatedText = "";
        }
        // Compares against the original second layout. For example, 120 characters before and 116
        // after differ by 4, so truncated becomes true; a difference of exactly 3 leaves it false.
        Layout originalSecond = this.layoutPair.getSecond();
        if (originalSecond != null) {
            CharSequence text = originalSecond.getText();
            if (text != null) {
                originalText = text;
            }
        }
        // Flag the description as truncated when the hashtag truncation changed its length noticeably
        descDelegate.viewModel.truncated = Math.abs(originalText.length() - truncatedText.length()) > 3;
        DescLayoutResult result = new DescLayoutResult(layouts, (DescRenderData) renderData.element);
        TraceLogger.end("NewVideoDescDelegate@fb8f.refreshDescLayoutWithHashTagTruncation$1");
        return result;
    }

    public RefreshDescLayoutTask(Pair<? extends Layout, ? extends Layout> pair, DescRenderData renderData,
                                 VideoDescPresenter descDelegate, Aweme aweme, boolean truncate, long startTime,
                                 LongTextComponents chain) {
        layoutPair = (Pair<Layout, Layout>) pair;
        this.renderData = renderData;
        this.descDelegate = descDelegate;
        this.aweme = aweme;
        this.truncate = truncate;
        this.startTime = startTime;
        this.chain = chain;
    }
}
