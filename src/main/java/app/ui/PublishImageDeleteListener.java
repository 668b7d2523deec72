/*
 * Handles deletion of one image from a photo post's publish page by working on the controller's
 * shared edit model. The delete path removes the image from the album and may clear the cover,
 * close a dismissable view and refresh. It then shifts the cover index, trims the selected media
 * list, updates counts, clears the draft and fires tracking events. The check path decides, under
 * a subscribe-only preview setting, whether a deletion may go ahead. Both methods take the same
 * position index into the album's image list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;
import kotlin.text.u;

/**
 * Thumbnail delete callback for the images on the publish page.
 *
 * <ul>
 *   <li>{@link #onItemDeleted(int)} removes the image at the index, updates the cover index,
 *       the selected media list and the draft, and reports the deletion.</li>
 *   <li>{@link #canDeleteItem(int)} checks the subscribe-only preview rule and posts a reason
 *       when the deletion is refused.</li>
 * </ul>
 */
public final class PublishImageDeleteListener implements ThumbnailDeleteListener {

    /**
     * Owning page controller. Both methods read and change its publish edit model in place.
     */
    public final PhotoPublishPageController state;

    public PublishImageDeleteListener(PhotoPublishPageController state) {
        this.state = state;
    }

    @Override
    public final void onItemDeleted(int i) {
        // clear the cover first when the deleted item is the current cover image
        VideoPublishEditModelKt editModel = state.publishEditModel;
        // This serves as the zero literal for the fallback album and as the new cover index. The
        // index stays 0 unless the cover was on a different image.
        int zeroIndex = 0;
        if (editModel != null) {
            CoverPublishModel cover = editModel.getCoverPublishModel();
            // Cover cleanup happens before the list changes, while index i still refers to the
            // image being removed.
            if (cover != null && i == cover.getImageCurrentIndex() && EditCoverConfigKt.isCoverCrop2Enabled()) {
                PublishCoverCleaner.clearCoverState(state.publishEditModel);
            }
        }
        // fetch the current image album (or an empty one)
        PhotoPublishPageController outer2 = state;
        ImageAlbumData imageAlbumData = outer2.publishEditModel.getImageAlbumData();
        // A missing album is replaced by an empty local one so the removal below has a list to
        // work on.
        if (imageAlbumData == null) {
            EmptyList2 emptyList = EmptyList2.INSTANCE;
            imageAlbumData = new ImageAlbumData(
                    emptyList, zeroIndex, false, null, zeroIndex, zeroIndex, null, null,
                    null, null, false, false, false, false, false, false, false,
                    false, null, zeroIndex, 1048574, null);
        }
        // mutate the image list: list copy + remove deleted item
        List imageList = imageAlbumData.getImageList();
        // The album's list is copied, the copy edited and then set back, instead of editing the
        // returned list directly.
        ArrayList arrayList = new ArrayList(imageList);
        SingleImageData removed = (SingleImageData) ListProtector.remove(arrayList, i);
        imageAlbumData.setImageList(arrayList);
        // With this gate on, dismiss and refresh run for every deletion. Otherwise they depend on
        // what kind of image was removed.
        if (ToggleFlagGate.isEnabled()) {
            Function0<Unit> onDismiss = outer2.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            PublishEditHelper3.refresh(outer2.publishEditModel);
        } else {
            // The removal is eligible when GatedIntSwitchA is on or the removed image is
            // text-to-image. An ineligible removal skips both dismiss and refresh.
            boolean eligible = false;
            if (GatedIntSwitchA.isEnabled()) {
                eligible = true;
            } else if (removed.isText2Image()) {
                eligible = true;
            }
            if (eligible) {
                boolean match = false;
                String cameraPath2;
                // A camera photo matches directly. Otherwise the removed image can still match
                // through the camera layout's compiled file path.
                if (removed.isCameraPhoto()) {
                    match = true;
                } else if (PublishEditUtils2.hasCameraLayout(outer2.publishEditModel)) {
                    CameraLayoutModel layout = outer2.publishEditModel.creativeModel.cameraLayoutModel;
                    String compiled = (layout != null) ? layout.compiledFilePath : null;
                    if (compiled != null) {
                        cameraPath2 = a0.LJJLIIJ(compiled, File.separator, compiled);
                        if (cameraPath2 != null && u.LJIILLIIL(removed.getSrcImageInfo().getPath(), cameraPath2, false)) {
                            match = true;
                        }
                    }
                }
                // Dismiss runs only for a matched camera image or a text-to-image item, while
                // refresh runs for every eligible removal.
                if (match || removed.isText2Image()) {
                    Function0<Unit> onDismiss = outer2.onDismiss;
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
                PublishEditHelper3.refresh(outer2.publishEditModel);
            }
        }
        // renumber the cover's current image index (shifted down when after i, reset to 0 when it was i)
        CoverPublishModel cover = outer2.publishEditModel.getCoverPublishModel();
        // A missing cover model ends the delete with IllegalArgumentException after the album list
        // has already been updated above.
        if (cover == null) {
            String msg = "Required value was null.";
            msg.toString();
            throw new IllegalArgumentException(msg);
        }
        int currentIndex = cover.getImageCurrentIndex();
        // For example, deleting index 2 with the cover on 4 moves it to 3, a cover on 1 stays 1,
        // and a cover on 2 falls back to 0.
        if (currentIndex != i) {
            if (currentIndex > i) {
                currentIndex--;
            }
            zeroIndex = currentIndex;
        }
        cover.setImageCurrentIndex(zeroIndex);
        // Sync and notification run only after both the image list and the cover index reflect the
        // deletion.
        AIGCEligibilityChecker.sync(outer2.publishEditModel);
        outer2.imageChangeNotifier.notifyChanged();
        // drop the matching selected media entry
        MvCreateVideoData mvData = outer2.publishEditModel.getMvCreateVideoData();
        if (mvData != null) {
            ArrayList<String> selectMediaList = mvData.selectMediaList;
            // The selected media list is trimmed at the same position only when it is long enough,
            // so an index past its end is ignored.
            if (selectMediaList != null && i < selectMediaList.size()) {
                ListProtector.remove(selectMediaList, i);
            }
        }
        // The origin media count is recomputed after both lists have shrunk.
        PublishEditHelper2.updateOriginMediaCount(outer2.publishEditModel);
        if (AutoCutFlag.isEnabled()) {
            outer2.saveSynthesizedImages();
        }
        // Any saved draft is cleared after each deletion, and then the delete and page events are
        // tracked.
        ServiceLocator30.getInstance().getPublishService().clearDraft();
        PublishEventTracker.track("delete_item_in_publish");
        EditEventTracker tracker = EditEventTracker.INSTANCE;
        VideoPublishEditModel edit3 = state.publishEditModel;
        tracker.getClass();
        EditEventTracker.trackEvent(edit3, "video_post_page");
    }

    /**
     * Allows the deletion unless three things hold together: the photo-preview flag is on, the
     * post is subscribe-only, and the stored preview preference (default true) is on. Only then is
     * the image checked, and a refusal posts a reason event.
     */
    @Override
    public final boolean canDeleteItem(int i) {
        boolean flag = PhotoPreviewFlag.isEnabled();
        boolean result = true;
        if (flag) {
            PhotoPublishPageController outer2 = state;
            boolean isSubscribeOnly = outer2.publishEditModel.creativeModel.privacySettingModel.isSubscribeOnly;
            if (isSubscribeOnly) {
                if (PreferenceStore4.INSTANCE.getBoolean("IS_PHOTO_PREVIEW_ON", true)) {
                    VideoPublishEditModel outer3 = outer2.publishEditModel;
                    ImageAlbumData imageAlbumData = outer3.getImageAlbumData();
                    List imgs = imageAlbumData != null ? imageAlbumData.getImageList() : null;
                    // A missing album or list counts as 0 images.
                    int total = imgs != null ? imgs.size() : 0;
                    ImageAlbumData imageAlbumData2 = outer3.getImageAlbumData();
                    SingleImageData imageToDelete = null;
                    List imgs2 = imageAlbumData2 != null ? imageAlbumData2.getImageList() : null;
                    if (imgs2 != null) {
                        // An out-of-range index leaves imageToDelete null, and null is passed on
                        // to the checks as is.
                        if (i >= 0 && i < imgs2.size()) {
                            imageToDelete = (SingleImageData) ListProtector.get(imgs2, i);
                        }
                    }

                    Set selectedKeys = PhotoModeUtils.getSelectedKeys(outer3);
                    // For any index other than 0, the result is just the validity check. Both
                    // branches behave the same whether or not the image is among the selected
                    // keys.
                    if (i != 0) {
                        if (ListUtils17.containsItem(selectedKeys, imageToDelete)) {
                            result = ImageValidityChecker.isValid(total, imageToDelete, selectedKeys);
                            if (!result) {
                                PostEventBus.post(PreviewDeniedReason.INSTANCE);
                            }
                        } else {
                            result = ImageValidityChecker.isValid(total, imageToDelete, selectedKeys);
                            if (!result) {
                                PostEventBus.post(PreviewDeniedReason.INSTANCE);
                            }
                        }
                    } else {
                        // Deleting the first image also requires the image at index 1, which would
                        // become first, to be among the selected keys. With fewer than two images
                        // nextItem stays null.
                        boolean valid = ImageValidityChecker.isValid(total, imageToDelete, selectedKeys);
                        ImageAlbumData imageAlbumData3 = outer3.getImageAlbumData();
                        Object nextItem = null;
                        if (imageAlbumData3 != null) {
                            List imgs3 = imageAlbumData3.getImageList();
                            if (imgs3 != null) {
                                if (1 < imgs3.size()) {
                                    nextItem = ListProtector.get(imgs3, 1);
                                }
                            }
                        }
                        boolean inSelected = ListUtils17.containsItem(selectedKeys, nextItem);
                        if (!valid || !inSelected) {
                            // This branch posts the subscribe-only reason rather than the
                            // preview-denied reason used for other indexes.
                            PostEventBus.post(SubscribeOnlyReason.INSTANCE);
                            result = false;
                        }
                    }
                }
            }
        }
        return result;
    }
}
