/*
 * Coroutine body that loads a visual search history item's picture into its image view when the
 * cell binds. invoke builds a fresh copy through create and runs invokeSuspend on it immediately.
 * The body has no suspension points, so it finishes in one pass and returns Unit.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.VisualSearchHistoryDataItemCell;
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryDataItem;

import coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.VisualSearchHistoryDataItemCell$onBindItemView$1", f = "VisualSearchHistoryDataItemCell.kt", l = {}, m = "invokeSuspend")
public final class HistoryItemImageLoader extends SuspendLambdaBase implements Function2 {
    public final VisualSearchHistoryDataItem item;
    public final VisualSearchHistoryDataItemCell cell;
    public final SmartImageView imageView;

    @Override
    public final Object invokeSuspend(final Object $result) {
        Unit unit;
        TraceLogger.begin("VisualSearchHistoryDataItemCell@cfda.onBindItemView$1");
        SuspendMarkers.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any loading starts.
        ResultUtils.throwOnFailure($result);
        // The picture URL is wrapped as a local file source for the request.
        LightenImageRequestBuilder builder = ImageRequestFactory4.fromUri(new LocalFile(item.getPicUrl()));
        // The resize target is the cell's current size; before layout, both values are 0.
        int width = cell.itemView.getWidth();
        int height = cell.itemView.getHeight();
        builder.resizeWidth = width;
        builder.resizeHeight = height;
        // Reading the lazy value gives the cell's placeholder drawable, shown until the picture
        // arrives.
        builder.placeholderDrawable = (Drawable) cell.placeholderLazy.getValue();
        builder.setUri(item.getPicUrl());
        builder.target = imageView;
        // Starts the load into imageView; the matching TraceLogger end then closes the span opened
        // at the top.
        builder.loadSafely();
        unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchHistoryDataItemCell@cfda.onBindItemView$1");
        return unit;
    }

    @Override
    public final Object invoke(final Object $p1CoroutineScope, final Object $p2CoroutineContinuation) {
        return ((SuspendBlock) (Object) create($p1CoroutineScope, (CoroutineContinuation) $p2CoroutineContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    public HistoryItemImageLoader(final VisualSearchHistoryDataItem item, final VisualSearchHistoryDataItemCell cell, final SmartImageView smartImageView, final CoroutineContinuation<? super HistoryItemImageLoader> $completion) {
        super(2, (CoroutineContinuation) $completion);
        this.item = item;
        this.cell = cell;
        this.imageView = smartImageView;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object value, final CoroutineContinuation<?> $completion) {
        // Each call copies the captured item, cell and view into a new instance bound to the given
        // continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new HistoryItemImageLoader(this.item, this.cell, this.imageView, (CoroutineContinuation<? super HistoryItemImageLoader>) $completion);
    }
}
