/*
 * Presenter for a live photo preview. It builds one NlePreviewPlayer from the tag's context and
 * the creative info, and serves that player both as the live photo delegate and as the item
 * loader. The publish edit model is read through a property delegate taken from the DI container.
 * On create, the TuxTag gets the live photo icon and a text picked by ResourceFlags only when the
 * album holds at least one image and every image's source live info has the LIVE_PHOTO or LOOP
 * preview mode.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;

/** Binds tag UI state for live photo previews. */
public final class LivePhotoTagBinder extends LivePhotoPreviewPresenter {

    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public static final int STATE_FLAGS;

    public final TuxTag tag;
    public final CreativeInfo creativeInfo;
    public final DiContainer diContainer;

    public final NlePreviewPlayer tabPresenter;

    public final PropertyDelegate modelDelegate;

    static {
        // This property table has one entry, and getEditModel passes entry 0 to
        // modelDelegate.getValue as the metadata for the model getter.
        DelegatedProperty[] properties = new DelegatedProperty[1];
        DelegatedPropertyReference modelProperty = new DelegatedPropertyReference(LivePhotoTagBinder.class, "model",
                "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        properties[0] = modelProperty;
        $$delegatedProperties = properties;
        STATE_FLAGS = 8;
    }

    public LivePhotoTagBinder(TuxTag tag, CreativeInfo creativeInfo, DiContainer diContainer) {
        super(diContainer);
        this.tag = tag;
        this.creativeInfo = creativeInfo;
        this.diContainer = diContainer;
        this.tabPresenter = new NlePreviewPlayer(tag.getContext(), creativeInfo);
        // getEditModel casts this delegate's value to VideoPublishEditModel, and onCreate reads it
        // through hasLivePhotos.
        this.modelDelegate = DiProvider.provide(getDiContainer(), VideoPublishEditModel.class, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (hasLivePhotos()) {
            TuxTag tagView = tag;
            if (tagView != null) {
                tagView.setTagIcon(R.raw.icon_live_photo);
            }
            // The flag only chooses which of the two string resources is shown.
            int textRes = ResourceFlags.isEnabled() ? R.string.fqo : R.string.khb;
            TextView tagText = tag;
            if (tagText != null) {
                tagText.setText(textRes);
            }
        }
    }

    @Override
    public ApiCall2<Unit> prepareItem(int pos) {
        // The position is ignored, so every request makes the same loadItem(null) call on the
        // shared player.
        return tabPresenter.loadItem(null);
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public ImagePreviewPlayer getLivePhotoDelegate() {
        return tabPresenter;
    }

    public final CreativeInfo getCreativeInfo() {
        return creativeInfo;
    }

    public final TuxTag getTuxTag() {
        return tag;
    }

    public final NlePreviewPlayer getTabPresenter() {
        return tabPresenter;
    }

    /** Return whether the album has images and every one of them is a live photo. */
    private boolean hasLivePhotos() {
        ImageAlbumData imageAlbumData = getEditModel().getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            if (imageList != null) {
                // The flag starts false so that an empty list returns false, and any image that is
                // not live returns false early. For example, modes [LIVE_PHOTO, LOOP] give true,
                // while [LIVE_PHOTO, null] give false.
                boolean allLive = false;
                for (SingleImageData imageData : imageList) {
                    List allowedModes = ListUtils16.listOf(
                            new LivePhotoPreviewMode[]{LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP});
                    SrcLiveVideoInfo srcLiveVideoInfo = imageData.getSrcLiveInfo();
                    // An image without source live info yields a null mode, and null is not in the
                    // allowed list.
                    LivePhotoPreviewMode mode = srcLiveVideoInfo == null ? null : srcLiveVideoInfo.getLivePhotoPreviewMode();
                    if (!ListUtils17.contains(allowedModes, mode)) {
                        return false;
                    }
                    allLive = true;
                }
                return allLive;
            }
        }
        return false;
    }

    public final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) modelDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
