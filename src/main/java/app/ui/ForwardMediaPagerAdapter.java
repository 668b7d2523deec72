/*
 * Pager adapter that turns a list of ForwardMedia into one preview scene per item, plus an
 * optional trailing placeholder or title card. setMediaList replaces the list, recomputes the two
 * card flags and caches count before it notifies. createItemScene then maps each position to a
 * scene type, based on the host type, local media and the photo-mode image count. Media scenes
 * receive width, a 16:9 height, margin, DI container and dismiss callback through bindItemFields.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardMediaPagerAdapter extends PagerAdapterBase {
    public final PreviewSceneHost host;
    public final int width;
    public final DiContainer diContainer;
    public final int contentMargin;
    public final Function0<Unit> onDismissCallback;
    public final ArrayList<ForwardMedia> mediaList;
    /**
     * Cached page total, set only by setMediaList: it equals mediaList.size(), or one more when an
     * extra card is shown and contentMargin is 0.
     */
    public int count;
    public boolean showPlaceholderCard;
    public boolean showEmptyCard;
    /**
     * When true, setMediaList skips the album permission check in its z == false branch and leaves
     * showEmptyCard false.
     */
    public boolean albumScanChecked;

    public ForwardMediaPagerAdapter(OnThisDayCardPreviewScene scene, int width, DiContainer diContainer, int contentMargin, DismissCallback dismissCallback) {
        super(scene);
        this.host = scene;
        this.width = width;
        this.diContainer = diContainer;
        this.contentMargin = contentMargin;
        this.onDismissCallback = dismissCallback;
        this.mediaList = new ArrayList<>();
    }

    @Override
    public final int getScenePosition(Object obj) {
        // Returns -2 for every object, the same value as PagerAdapter.POSITION_NONE.
        return -2;
    }

    @Override
    public final Object createItemScene(int i, ViewGroup viewGroup) {
        // The slot after the last media item holds the extra card
        if (i == this.mediaList.size() && (this.host instanceof CreationOnThisDayPreviewScene)) {
            // Reached only when count was raised past mediaList.size(). The placeholder flag
            // selects CreationOnThisDayPage; otherwise, in the empty-card case,
            // OnThisDayTitleScene is used.
            if (this.showPlaceholderCard) {
                AbstractCardScene page = new CreationOnThisDayPage();
                page.diContainer = this.diContainer;
                page.placeholderTag = i;
                return page;
            }
            AbstractCardScene titleScene = new OnThisDayTitleScene();
            titleScene.diContainer = this.diContainer;
            titleScene.placeholderTag = i;
            return titleScene;
        }
        ForwardMedia forwardMedia = (ForwardMedia) ListUtils.getOrNull(i, this.mediaList);
        // Every position other than the extra slot must hold a non-null item; otherwise this
        // throws with the position in the message.
        if (forwardMedia == null) {
            throw new RuntimeException("can't get position item of forwardMediaList, position: " + i);
        }
        // Local media is used only under a CreationOnThisDayPreviewScene host: an image gets
        // ImageCardScene, and anything else gets OnThisDayVideoScene.
        if (forwardMedia.getLocalMedia() != null && (this.host instanceof CreationOnThisDayPreviewScene)) {
            MediaModel localMedia = forwardMedia.getLocalMedia();
            if (localMedia != null && localMedia.isImage()) {
                ImageCardScene imageScene = new ImageCardScene();
                bindItemFields(imageScene, forwardMedia, i);
                return imageScene;
            }
            OnThisDayVideoScene videoScene = new OnThisDayVideoScene();
            bindItemFields(videoScene, forwardMedia, i);
            return videoScene;
        }
        if (ForwardMediaChecks.isCanvasForwardable(forwardMedia)) {
            PhotoModeImageInfo photoModeImageInfo = forwardMedia.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                if (imageList != null) {
                    int size = imageList.size();
                    // The image count decides the scene: 3 images give PhotoModeFragment and 1
                    // gives ImageCardScene. A null info, a null list or an empty list falls
                    // through to the exception.
                    if (size > 1) {
                        PhotoModeFragment photoScene = new PhotoModeFragment();
                        bindItemFields(photoScene, forwardMedia, i);
                        return photoScene;
                    }
                    if (size == 1) {
                        ImageCardScene imageScene = new ImageCardScene();
                        bindItemFields(imageScene, forwardMedia, i);
                        return imageScene;
                    }
                }
            }
            throw new RuntimeException("post is photo mode but loss image list info");
        }
        OnThisDayVideoScene videoScene = new OnThisDayVideoScene();
        bindItemFields(videoScene, forwardMedia, i);
        return videoScene;
    }

    public final void bindItemFields(OnThisDayBasePlayerScene onThisDayBasePlayerScene, ForwardMedia forwardMedia, int i) {
        onThisDayBasePlayerScene.forwardMedia = forwardMedia;
        onThisDayBasePlayerScene.targetWidth = this.width;
        // Height comes from width at 16:9 with integer division, so width 720 gives 1280 and width
        // 100 gives 177.
        onThisDayBasePlayerScene.targetHeight = (this.width * 16) / 9;
        onThisDayBasePlayerScene.placeholderTag = i;
        onThisDayBasePlayerScene.diContainer = this.diContainer;
        onThisDayBasePlayerScene.contentMargin = this.contentMargin;
        onThisDayBasePlayerScene.onDismissCallback = this.onDismissCallback;
    }

    public final void setMediaList(List<ForwardMedia> list, boolean z) {
        // The caller's list is copied into mediaList, so later changes to that list do not reach
        // the adapter until setMediaList is called again.
        this.mediaList.clear();
        this.mediaList.addAll(list);
        boolean showEmpty = false;
        this.showEmptyCard = false;
        this.showPlaceholderCard = false;
        // Both flags stay false unless the experiment flag is on and the host is a
        // CreationOnThisDayPreviewScene, which matches the host check in createItemScene.
        if (ExperimentGate.getFlag() && (this.host instanceof CreationOnThisDayPreviewScene)) {
            // With z true, a card appears only for an empty list: the placeholder when album
            // scanning is allowed, the empty card otherwise. A non-empty list gets neither.
            if (z) {
                if (list.isEmpty()) {
                    PastMemoryAlbumHelper.INSTANCE.getClass();
                    if (PastMemoryAlbumHelper.isAlbumScanAllowed()) {
                        this.showPlaceholderCard = true;
                    } else {
                        this.showEmptyCard = true;
                    }
                }
            } else {
                if (!this.albumScanChecked) {
                    PastMemoryAlbumHelper.INSTANCE.getClass();
                    SharedPrefsHolder.INSTANCE.getClass();
                    boolean needsPermission;
                    // Permission counts as needed when the has_allow_scan_album preference is
                    // false or media storage permission is missing. The empty card shows only when
                    // permission is needed and the recall auth dialog is not due; this branch
                    // ignores whether the list is empty.
                    if (SharedPrefsHolder.getPrefs().getBoolean("has_allow_scan_album", false)) {
                        PhotoSelectService.INSTANCE.getClass();
                        needsPermission = !PhotoSelectService.hasMediaStoragePermission();
                    } else {
                        needsPermission = true;
                    }
                    boolean showRecallAuthDialog = PastMemoryAlbumHelper.shouldShowRecallAuthDialog();
                    if (needsPermission && !showRecallAuthDialog) {
                        showEmpty = true;
                    }
                }
                this.showEmptyCard = showEmpty;
            }
        }
        int size = this.mediaList.size();
        this.count = size;
        // Example: an empty list with showPlaceholderCard set and contentMargin 0 gives count 1,
        // so position 0 is the extra slot. With a non-zero margin, count stays 0 and no extra card
        // is paged.
        if ((this.showEmptyCard || this.showPlaceholderCard) && this.contentMargin == 0) {
            this.count = size + 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
