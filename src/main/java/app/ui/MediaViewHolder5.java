/*
 * View holder that shows one photo in a drag-to-dismiss image view inside a DragTransitionLayout.
 * The constructor makes the image the layout's delegate and attaches tap, controller and drag
 * listeners. Bind turns the item's URL into an image controller and may prefetch the image.
 * Attaching to a window sets vertical nested scrolling from the parent list's orientation.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class MediaViewHolder5 extends BaseVideoHolder {
    public final DragTransitionImageView imageView;
    public final boolean prefetchEnabled;
    public VisibilityListener12 visibilityListener;

    /**
     * Vertical nested scrolling is on only when the parent is a RecyclerView whose
     * LinearLayoutManager has orientation 1, which is VERTICAL; any other parent or manager turns
     * it off.
     */
    @Override
    public final void onViewAttachedToWindow() {
        boolean isVertical = false;
        RecyclerView.LayoutManager layoutManager;
        ViewParent parent = this.itemView.getParent();
        if (parent instanceof RecyclerView) {
            layoutManager = ((RecyclerView) parent).getLayoutManager();
        } else {
            layoutManager = null;
        }
        LinearLayoutManager manager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        }
        if (manager != null && manager.getOrientation() == 1) {
            isVertical = true;
        }
        this.imageView.setVerticalNestedScrollEnabled(isVertical);
    }

    public MediaViewHolder5(DragTransitionLayout transitionLayout, boolean singleTapEnabled, boolean prefetchEnabled, int defaultFlags) {
        super(transitionLayout);
        // Bit 2 of defaultFlags forces single tap on and bit 8 forces prefetch off; e.g. flags 10
        // set both, while flags 0 keep the values passed in.
        boolean singleTap = (defaultFlags & 2) != 0 ? true : singleTapEnabled;
        boolean prefetch = (defaultFlags & 8) != 0 ? false : prefetchEnabled;
        this.prefetchEnabled = prefetch;
        View iv = itemView.findViewById(R.id.ptp);
        DragTransitionImageView img = (DragTransitionImageView) iv;
        this.imageView = img;
        img.setHorizontalNestedScrollEnabled(true);
        // From here on, the layout mirrors its drag settings and listeners onto the image.
        transitionLayout.setDelegateDragTransitionView(img);
        img.setTapListener(new SingleTapZoomListener(singleTap, this));
        img.setControllerListener(new AdViewHolder(this, 2));
        img.addDragListener(new NoOpDragListener(this));
    }

    @Override
    public final void bind(PhotoItemBase item) {
        PhotoItem data = (PhotoItem) item;
        String finalUrl = data.url;
        if (finalUrl == null) {
            finalUrl = "";
        }
        LocalFile imgFile = new LocalFile(finalUrl);
        boolean isLocalImg = imgFile.exists();
        if (isLocalImg) {
            finalUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("file://").append(data.url));
        }
        Boolean v = (Boolean) ConfigGift.lazyValue.getValue();
        ImageController controller;
        // A config flag picks between a request-based pipeline builder and a plain URL builder;
        // either way the result is the controller set at the end.
        if (v) {
            ImageLoadRequest request = EcomImageDiskCacheHookKt.buildRequest(finalUrl);
            PipelineControllerBuilder pipelineControllerBuilder = DraweeControllerFactory.createBuilder();
            pipelineControllerBuilder.imageRequest = request;
            controller = pipelineControllerBuilder.build();
        } else {
            ImageRequestBuilder7 builder = DraweeControllerFactory.createBuilder();
            builder.setUrl(finalUrl);
            controller = builder.build();
        }
        DragTransitionImageView dragImageView = imageView;
        VideoCallback callback = data.videoCallback;
        // The item's callback, if present, gets the view, the raw URL and the item's position
        // before the controller is set.
        if (callback != null) {
            callback.onVideoEvent(dragImageView, data.url, data.position);
        }
        // Prefetch needs both the global config and this holder's flag.
        if ((Boolean) PrefetchConfig.lazyValue.getValue() && prefetchEnabled) {
            CacheCleaner5 cleaner = DraweeControllerFactory.getCacheCleaner();
            ImageLoadRequest request = EcomImageDiskCacheHookKt.buildRequest(finalUrl);
            cleaner.prefetchImage(request, (Object)null);
        }
        DragTransitionImageView target = this.imageView;
        ((ZoomableView) target).setController(controller);
    }
}
