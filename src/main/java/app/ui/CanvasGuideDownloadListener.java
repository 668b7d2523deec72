/*
 * Download listener that shows the canvas gesture guide once its image file has been downloaded.
 * On success it makes the guide view visible and loads the local image, with animation autoplay,
 * into the widget's image view. It then subscribes to ZoomStates.states with a 5-second timeout,
 * observed on the main thread. Values go to GuideLogConsumer, the other handler is
 * CanvasGuideCallback(widget, 1), and the resulting subscription is kept in the widget's
 * guideDisposable.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.canvas.guide.CanvasGestureGuideWidget;

import java.util.concurrent.TimeUnit;

public final class CanvasGuideDownloadListener extends AbsDownloadListener {
    public final CanvasGestureGuideWidget widget;

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        View guideView = widget.guideView;
        if (guideView != null) {
            // 0 is View.VISIBLE; a missing guide view is skipped and the image setup still runs.
            ViewUtils5.setVisibilityOf(0, guideView);
        }
        CanvasGestureGuideWidget canvasGestureGuideWidget = widget;
        ImageControllerBuilder builder = DraweeBuilders.newControllerBuilder();
        // Animated images start playing as soon as they are loaded.
        builder.autoPlayAnimations = true;
        builder.setUri(Uri.fromFile(new LocalFile(canvasGestureGuideWidget.getGuideImagePath())));
        ImageController controller = builder.build();
        ImageDraweeView imageView = canvasGestureGuideWidget.imageView;
        if (imageView != null) {
            imageView.setController(controller);
        }
        // The timeout fires when no zoom state arrives within 5 seconds of subscribing or of the
        // previous state.
        widget.guideDisposable = ZoomStates.states.timeout(5L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribe(GuideLogConsumer.INSTANCE, new CanvasGuideCallback(widget, 1));
    }

    public CanvasGuideDownloadListener(CanvasGestureGuideWidget canvasGestureGuideWidget) {
        this.widget = canvasGestureGuideWidget;
    }
}
