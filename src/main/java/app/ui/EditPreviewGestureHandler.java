/*
 * Decides how touches on the edit preview are handled. onDown records whether the clip state is
 * busy, onScroll decides whether the collage view pager may scroll, and onSingleTapConfirmed
 * either collapses a visible toolbar or opens the text sticker panel for a quick tap near the
 * middle of the preview. Most collaborators are fetched through delegates when used, while the
 * view pager is resolved once. isClipEditable is shared state: onDown writes it and the following
 * tap reads it, so the two calls must arrive in that order.
 */
package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;

import java.util.List;

import kotlin.Pair;

public final class EditPreviewGestureHandler extends BaseTapGestureListener implements ApiComponentOwner {
    /**
     * The getValue calls below pick entries from this array by index, so the entries must not be
     * reordered.
     */
    public static final _18oo<Object>[] $$delegatedProperties = new _18oo[]{
            new _18oh(EditPreviewGestureHandler.class, "editStickerScene", "getEditStickerScene()Lcom/ss/android/ugc/gamora/editor/sticker/core/EditStickerScene;", 0),
            new _18oh(EditPreviewGestureHandler.class, "editToolbarApi", "getEditToolbarApi()Lcom/ss/android/ugc/gamora/editor/toolbar/EditToolbarApi;", 0),
            new _18oh(EditPreviewGestureHandler.class, "editExitApi", "getEditExitApi()Lcom/ss/android/ugc/gamora/editor/exit/EditExitApiComponent;", 0),
            new _18oh(EditPreviewGestureHandler.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)};
    public final DiContainer diContainer;
    public final ComponentDelegate editStickerScene;
    public final ServiceDelegate editToolbarApi;
    public final ServiceDelegate clipState;
    public final PropertyDelegate3 editModel;
    public final CollageViewPager viewPager;
    public boolean isClipEditable;
    public final Scene scene;

    public EditPreviewGestureHandler(Scene scene, DiContainer diContainer) {
        this.scene = scene;
        this.diContainer = diContainer;
        editStickerScene = new ComponentDelegate(this, 9);
        editToolbarApi = DiDelegates.serviceDelegate(diContainer, EditToolbarView.class, null);
        clipState = DiDelegates.serviceDelegate(diContainer, ClipState.class, null);
        editModel = DiDelegates.propertyDelegate(diContainer, VideoPublishEditModel.class, null);
        // Resolved once at construction, so the container must already hold a
        // CollageViewPagerHolder when this handler is built, and a later change to the holder's
        // viewPager is not seen.
        viewPager = diContainer.resolve(CollageViewPagerHolder.class, null).viewPager;
        // Starts true, so a tap arriving before any onDown is not blocked by the clip check.
        isClipEditable = true;
    }

    /**
     * onScroll and onSingleTapConfirmed dereference this result without a null check, so the
     * container must provide an edit model.
     */
    public final VideoPublishEditModel getEditModel8() {
        return (VideoPublishEditModel) editModel.getValue(this, $$delegatedProperties[3]);
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        ClipState state = (ClipState) clipState.getValue(this, $$delegatedProperties[2]);
        // A missing clip state counts as not editable, which later makes onSingleTapConfirmed skip
        // the text panel; only a non-idle state allows it.
        isClipEditable = state != null && !state.isIdle();
        return (Object) this instanceof TouchBlankClickListener;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        List<SingleImageData> imageList;
        // With the gate on, a single-image or imageless post leaves the pager's scroll flag
        // unchanged for small vertical drags: a drag from y 300 to 380 (80 px) returns early,
        // while 300 to 450 (150 px), or any drag on a multi-image album, enables scrolling. With
        // the gate off, every scroll enables it.
        if (FeedFeatureGate.isEnabled()) {
            // A null event counts as y 0, so a missing start event measures from the top edge.
            float y = (motionEvent2 != null ? motionEvent2.getY() : 0.0f) - (motionEvent != null ? motionEvent.getY() : 0.0f);
            ImageAlbumData imageAlbumData = getEditModel8().getImageAlbumData();
            if ((imageAlbumData == null || (imageList = imageAlbumData.getImageList()) == null || imageList.size() <= 1) && Math.abs(y) <= 100.0f) {
                return (Object) this instanceof TouchBlankClickListener;
            }
        }
        // Nothing in this class ever sets the flag back to false.
        viewPager.setCanScroll(true);
        return (Object) this instanceof TouchBlankClickListener;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Only taps whose down-to-up span is under 500 ms go on, since both MotionEvent times are
        // in milliseconds; a null event or a long press falls straight through.
        if (motionEvent != null && motionEvent.getEventTime() - motionEvent.getDownTime() < 500) {
            // Any one of these blocks the text entrance: tap-text mode off, unsupported content, a
            // story entrance, a disabled text entrance, or no sticker scene.
            if (!PhotoTapTextMode.isPhotoTapTextModeEnabled() || !ContentInfoUtils.isTapTextSupported(getEditModel8()) || getEditModel8().creativeModel.storyModel.isStoryEntrance() || EditModelHelper.isTextEntranceDisabled(getEditModel8()) || getEditStickerScene3() == null) {
                return (Object) this instanceof TouchBlankClickListener;
            }
            EditStickerScene editStickerScene3 = getEditStickerScene3();
            EditStickerScene editStickerScene4;
            if (editStickerScene3 != null && !editStickerScene3.isLocked() && (editStickerScene4 = getEditStickerScene3()) != null && !editStickerScene4.isDisabled()) {
                EditStateContract editStateContract = (EditStateContract) editToolbarApi.getValue(this, $$delegatedProperties[1]);
                LiveData<Pair<Boolean, Boolean>> selectionState;
                Pair<Boolean, Boolean> selection;
                // The tap goes on when the toolbar reports no selection state or its first flag is
                // true, the last onDown saw a non-idle clip state, and the post is not a photo
                // album edit.
                if ((editStateContract == null || (selectionState = editStateContract.getSelectionState()) == null || (selection = selectionState.getValue()) == null || selection.getFirst().booleanValue()) && isClipEditable && !PublishEditHelper2.isPhotoAlbumEdit(getEditModel8())) {
                    // When this setting and the collapse option are both on, a tap with the
                    // toolbar showing only resets the toolbar state and is consumed, so no text
                    // panel opens.
                    if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "photo_toolbar_collapse_mode", true, false)) {
                        if (PhotoToolbarCollapseOpt.isPhotoToolbarCollapseOptEnabled()) {
                            ServiceDelegate serviceDelegate = editToolbarApi;
                            _18oo<Object>[] kPropertyArr = $$delegatedProperties;
                            EditToolbarView editToolbarView = (EditToolbarView) serviceDelegate.getValue(this, kPropertyArr[1]);
                            if (editToolbarView != null && editToolbarView.isToolbarVisible()) {
                                EditStateContract editStateContract2 = (EditStateContract) editToolbarApi.getValue(this, kPropertyArr[1]);
                                if (editStateContract2 != null) {
                                    editStateContract2.reset();
                                }
                                return true;
                            }
                        }
                    }
                    if (motionEvent != null) {
                        View view = scene.mView;
                        // A null scene view leaves no rect, so the tap is not consumed.
                        RectF viewRect = view != null ? ViewLayoutUtils4.getViewRect(view) : null;
                        float rawX = motionEvent.getRawX();
                        float rawY = motionEvent.getRawY();
                        // Only taps away from the top, the bottom and the toolbar side open the text panel
                        if (viewRect != null) {
                            // The rect is shrunk in place: 120 dp off the top and off the bottom,
                            // and 110 dp off the right edge, or off the left edge in right-to-left
                            // layouts.
                            float px = viewRect.top + (float) DimensionUtils2.toPx(DpConverter2.toDp(120));
                            viewRect.top = px;
                            viewRect.bottom = viewRect.bottom - ((float) DimensionUtils2.toPx(DpConverter2.toDp(120)));
                            if (RtlUtils6.isRtl()) {
                                viewRect.left = viewRect.left + ((float) DimensionUtils2.toPx(DpConverter2.toDp(110)));
                            } else {
                                viewRect.right = viewRect.right - ((float) DimensionUtils2.toPx(DpConverter2.toDp(110)));
                            }
                        }
                        // A hit clears the tap-to-add-text guide flag, opens the panel, logs the
                        // entry and consumes the tap.
                        if (viewRect != null && viewRect.contains(rawX, rawY)) {
                            GuideKevaStore.keva.storeBoolean(GuideKevaStore.buildKey("show_tap_to_add_text_guide"), false);
                            EditStickerScene editStickerScene32 = getEditStickerScene3();
                            if (editStickerScene32 != null) {
                                EditStickerScene.openPanel$default(editStickerScene32, null, null, 3);
                            }
                            VideoEditPageUtils.logClickTextEntrance$default(getEditModel8(), "tap_anywhere", 0, null, null, null, null, Boolean.FALSE, null, null, 888);
                            return true;
                        }
                    }
                    return (Object) this instanceof TouchBlankClickListener;
                }
                return (Object) this instanceof TouchBlankClickListener;
            }
            return (Object) this instanceof TouchBlankClickListener;
        }
        return (Object) this instanceof TouchBlankClickListener;
    }

    /**
     * Each call goes through the delegate again, and every use in onSingleTapConfirmed null-checks
     * the result.
     */
    public final EditStickerScene getEditStickerScene3() {
        return (EditStickerScene) this.editStickerScene.getValue(this, $$delegatedProperties[0]);
    }
}
