/*
 * Background callable that recomputes a photo description's layouts with hashtag truncation. It
 * seeds two boxes with the current layout pair and render data and runs the truncation handler
 * with a PhotoLayoutCallback that overwrites those boxes. It then merges the results into a
 * DescLayoutResult.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class PhotoRefreshDescLayoutTask<V> implements Callable {
    public final Pair<Layout, Layout> layoutPair;
    public final DescRenderData renderData;
    public final String aid;
    public final LongTextComponents chain;
    public final FeedContentTextLayout textLayout;
    public final ViewGroup container;
    public final String text;
    public final Layout layout;

    @Override
    public final Object call() {
        TraceLogger.begin("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation$1");
        // The boxes start with the existing values, so if the callback never runs, the original
        // pair and render data are returned.
        ValueBox layout = new ValueBox();
        layout.element = this.layoutPair;
        ValueBox renderData = new ValueBox();
        renderData.element = this.renderData;
        if (this.layoutPair.getSecond() == null) {
            this.layoutPair.getFirst();
        }
        DescLogger logger = HashTagTruncateHandler.logger;
        // Truncation measures against the first layout and the preview's title width, and tags the
        // run as refreshDesc.
        HashTagTruncateHandler.truncateHashTags(aid, chain, this.layoutPair.getFirst(), "refreshDesc",
                textLayout.measureTitleWidth(),
                new PhotoLayoutCallback(textLayout, container, text, this.layout, renderData, layout));
        Pair layouts;
        // A new second layout is paired with the original first layout; otherwise the boxed pair
        // is used whole.
        if (((Pair) layout.element).getSecond() != null) {
            layouts = new Pair<>(this.layoutPair.getFirst(), ((Pair) layout.element).getSecond());
        } else {
            layouts = (Pair) layout.element;
        }
        DescLayoutResult result = new DescLayoutResult(layouts, (DescRenderData) renderData.element);
        TraceLogger.end("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation$1");
        return result;
    }

    public PhotoRefreshDescLayoutTask(Pair pair, DescRenderData renderData, String aid, LongTextComponents chain,
                                      FeedContentTextLayout textLayout, DescContainerLayout container, String text, Layout layout) {
        layoutPair = pair;
        this.renderData = renderData;
        this.aid = aid;
        this.chain = chain;
        this.textLayout = textLayout;
        this.container = container;
        this.text = text;
        this.layout = layout;
    }
}
