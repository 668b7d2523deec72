/*
 * Tracks which image is current and reports whether it previews as LIVE_PHOTO or LOOP.
 * checkLivePhotoMode records the index and answers at once when that image exists. Otherwise it
 * returns a handle on a fresh subject, and the next setImages, which reruns the check for the
 * stored index, pushes the answer into that subject. prepareItem and getLivePhotoDelegate return
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;

import java.util.List;

import kotlin.Unit;

public class LivePhotoPreviewPresenter extends BaseComponent2 implements SingleImagePreviewView, DiContainerOwner {
    public static final int MAX_IMAGES = 8;
    /**
     * While this is null, checkLivePhotoMode takes the subject path.
     */
    public List<SingleImageData> images;
    /**
     * Set by checkLivePhotoMode or by the setter; updateLivePhotoMode publishes only when it is
     * non-null.
     */
    public EventSubject<Boolean> livePhotoModeSubject;
    public final DiContainer diContainer;
    /**
     * Written by checkLivePhotoMode before the lookup, so a later setImages reports on that index.
     */
    public int currentIndex = 0;

    public LivePhotoPreviewPresenter(DiContainer diContainer) {
        this.diContainer = diContainer;
    }

    // Publishes whether the image at the current index plays as a live photo or loop.
    private final void updateLivePhotoMode() {
        List liveModes = ListUtils16.listOf(new LivePhotoPreviewMode[]{LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP});
        List<SingleImageData> list = this.images;
        // A null list, or no image at the index, leaves the mode null, which matches neither of
        // the two listed modes.
        SingleImageData currentImage = list != null ? (SingleImageData) ListUtils17.getOrNull(this.currentIndex, list) : null;
        LivePhotoPreviewMode livePhotoPreviewMode = null;
        SrcLiveVideoInfo srcLiveInfo = currentImage != null ? currentImage.getSrcLiveInfo() : null;
        if (srcLiveInfo != null) {
            livePhotoPreviewMode = srcLiveInfo.getLivePhotoPreviewMode();
        }
        boolean isLiveMode = ListUtils17.contains(liveModes, livePhotoPreviewMode);
        EventSubject<Boolean> subject = this.livePhotoModeSubject;
        if (subject != null) {
            subject.onNext(Boolean.valueOf(isLiveMode));
        }
    }

    @Override
    public ApiCall2<Unit> prepareItem(int i) {
        return null;
    }

    @Override
    public ImagePreviewPlayer getLivePhotoDelegate() {
        return null;
    }

    public final EventSubject<Boolean> getLivePhotoModeSubject() {
        return this.livePhotoModeSubject;
    }

    public final void setLivePhotoModeSubject(EventSubject<Boolean> subject) {
        this.livePhotoModeSubject = subject;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setCurrentIndex(int i) {
        this.currentIndex = i;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void setImages(List<SingleImageData> images) {
        this.images = images;
        updateLivePhotoMode();
    }

    @Override
    public ApiCall2<Boolean> checkLivePhotoMode(int i) {
        // Example: before any setImages, checkLivePhotoMode(3) stores 3 and returns a subject
        // handle; setImages then publishes the result for index 3 into that subject.
        this.currentIndex = i;
        List<SingleImageData> list = this.images;
        if (list != null) {
            SingleImageData singleImageData = (SingleImageData) ListUtils17.getOrNull(i, list);
            if (singleImageData != null) {
                List liveModes = ListUtils16.listOf(new LivePhotoPreviewMode[]{LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP});
                SrcLiveVideoInfo srcLiveInfo = singleImageData.getSrcLiveInfo();
                return ApiCall2.just(ListUtils17.contains(liveModes, srcLiveInfo != null ? srcLiveInfo.getLivePhotoPreviewMode() : null));
            }
        }
        // No image loaded yet: hand out a subject that is fed once images arrive.
        EventSubject<Boolean> subject = new EventSubject<>();
        this.livePhotoModeSubject = subject;
        return new ListenerHandle<>(subject);
    }

    public SingleImagePreviewView asApi() {
        return this;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return asApi();
    }
}
