/*
 * Binds an AI summary board to its view holder: it notifies the holder's board listener, finds the
 * scenery image among the board items, sizes the background view by scenery type, then shows the
 * image from the cached bitmap or loads it with ImageLoader, subscribing on IoScheduler and
 * observing on MainThreadScheduler. Last it shifts the background up by the item's percent. run
 * adds trace markers and rethrows only errors ExceptionFilter does not handle.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import java.util.Iterator;

public final class AiSummaryBindRunnable implements Runnable {
    public final AiSummaryItem aiSummaryItem;
    public final Board board;
    public final AiSummaryBoardViewHolder holder;
    public final CoroutineContextHolder scope;

    public AiSummaryBindRunnable(AiSummaryBoardViewHolder aiSummaryBoardViewHolder, Board board, CoroutineContextHolder coroutineContextHolder, AiSummaryItem aiSummaryItem) {
        this.holder = aiSummaryBoardViewHolder;
        this.board = board;
        this.scope = coroutineContextHolder;
        this.aiSummaryItem = aiSummaryItem;
    }

    public final void bindBoard() {
        this.holder.boardListener.onBoardBound(this.board, this.scope, -1, this.aiSummaryItem.percent);
        // The first board item of type 6 carries the scenery background.
        Iterator<BoardItem> iterator = this.board.boardItemList.iterator();
        BoardItem item = null;
        while (iterator.hasNext()) {
            BoardItem next = iterator.next();
            if (next.boardItemType == 6) {
                item = next;
                break;
            }
        }
        ImageContent content = null;
        if (item != null && item.sceneryContent != null) {
            content = item.sceneryContent.imageContent;
        }
        // The reset runs before the content check, so it also applies to boards with no scenery
        // image.
        BackgroundImageView.reset(this.holder.backgroundView);
        if (content != null) {
            SceneryContent sceneryContent = item.sceneryContent;
            // Scenery type 3 takes the full board height, other types a quarter of it.
            if (sceneryContent != null && sceneryContent.sceneryType == 3) {
                ViewSizeUtils.setHeight(this.holder.containerView.getHeight(), this.holder.backgroundView);
                this.holder.backgroundView.setCropped(false);
            } else {
                this.holder.backgroundView.setCropped(true);
                // Example: an 800px-high container gives a 200px background, the double product
                // cut to int.
                ViewSizeUtils.setHeight((int) (this.holder.containerView.getHeight() * 0.25), this.holder.backgroundView);
            }
            Bitmap bitmap = content.bitmap;
            if (bitmap != null) {
                BackgroundImageView backgroundView = this.holder.backgroundView;
                backgroundView.setImageDrawable(new BitmapDrawable(backgroundView.getResources(), bitmap));
            } else {
                // An earlier load still running for this holder is disposed so its result cannot
                // reach this view; the new task is stored for the next bind to cancel.
                DisposableTask disposable = this.holder.imageDisposable;
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                this.holder.imageDisposable = ImageLoader.load(content.image)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(new AiSummaryBackgroundConsumer<>(content, this.holder), DefaultErrorConsumer.INSTANCE);
            }
            // Fraction of the screen the container fills, e.g. 960 / 1920 = 0.5.
            float heightRatio = this.holder.containerView.getHeight() * 1.0F / ScreenUtils.getScreenHeight();
            View view = this.holder.backgroundView;
            // Negative moves the view up: percent 40, max offset 200 and ratio 0.5 give -(0.4 ×
            // 200 × 0.5) = -40.
            float translationY = -(this.aiSummaryItem.percent / 100.0F * BoardMetrics.getMaxOffset() * heightRatio);
            ViewTranslationHelper.prepare(view);
            view.setTranslationY(translationY);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AiSummaryBoardViewHolder@d1cf.bind$1$3");
        try {
            bindBoard();
        } catch (Throwable th) {
            // Handled errors are swallowed so TraceLogger.end is still reached; others propagate
            // before it runs.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AiSummaryBoardViewHolder@d1cf.bind$1$3");
    }
}
