/*
 * Bundles the canvas arguments, canvas video data and cover bitmap into one Unit task.
 * TakePhotoCoverCoroutine passes it to PhotoEntryDispatcher.dispatch when canvas mode and the
 * cover are both enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import dmt.av.video.SingleImageCoverBitmapData;

import kotlin.Unit;

public final class CanvasCoverTask extends PhotoProcessTask<Unit> {
    public final PhotoCanvasArgs processor;
    public final CanvasVideoData canvasVideoData;
    public final SingleImageCoverBitmapData coverBitmap;
    public CanvasCoverTask(PhotoCanvasArgs photoCanvasArgs, CanvasVideoData canvasVideoData, SingleImageCoverBitmapData singleImageCoverBitmapData) {
        this.processor = photoCanvasArgs;
        this.canvasVideoData = canvasVideoData;
        this.coverBitmap = singleImageCoverBitmapData;
    }
}
