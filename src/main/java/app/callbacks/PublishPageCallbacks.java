/*
 * Handles callbacks from the video publish page, with kind selecting the branch and target the
 * scene or function it acts on. Kind 0 logs click_draft_edit_cancel with the draft's details and
 * resets draft state. Then, based on its two Boolean arguments and the model's mDraftToEditFrom,
 * it may reopen the editor, exit the page, or finish the page with a video_post_page_cancel event,
 * and it always ends by calling the publish service. Kinds 1 and 2 show a new cover bitmap and
 * pass it to the cover controller. Kinds 3 and 4 either forward a composer to a wrapped
 * two-argument function or call LIZJ on it.
 */
package app.callbacks;

import X._0niy;

import app.ui.DraftEditEvent;
import app.ui.DraftStateReset;
import app.ui.EventBus2;
import app.ui.EventParam4;
import app.ui.EventParams7;
import app.ui.EventTracker6;
import app.ui.EventTracker43;
import app.ui.GridFeatureGate;
import app.ui.PhotoTextSwapCover;
import app.ui.PublishEditUtils;
import app.ui.BitmapImageView;
import app.ui.CoverSelectView;
import app.ui.ServiceLocator30;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PublishPageCallbacks implements Function2 {
    // Selects which callback body invoke runs
    public final int kind;
    /**
     * A VideoPublishContainerScene for kinds 0 to 2 and a Function2 for kinds 3 and 4.
     */
    public Object target;

    public PublishPageCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                VideoPublishContainerScene videoPublishContainerScene = (VideoPublishContainerScene) target;
                boolean cancelDraftEdit = ((Boolean) p1).booleanValue();
                boolean reopenEditor = ((Boolean) p2).booleanValue();
                VideoPublishEditModel videoPublishEditModel = videoPublishContainerScene.editModel;
                // With no edit model, nothing is logged, reset or published.
                if (videoPublishEditModel != null) {
                    EventParams7 eventParams7 = new EventParams7();
                    eventParams7.putString("enter_from", "video_post_page");
                    eventParams7.putString("creation_id", videoPublishEditModel.getCreationId());
                    eventParams7.putString("prop_list", videoPublishEditModel.getStickers());
                    eventParams7.putString("from_prop_id", videoPublishEditModel.fromPropId);
                    // A draft id of 0 and an empty new draft id are both left out of the event.
                    if (videoPublishEditModel.getDraftId() != 0) {
                        eventParams7.putInt(videoPublishEditModel.getDraftId(), "draft_id");
                    }
                    if (!TextUtils.isEmpty(videoPublishEditModel.getNewDraftId())) {
                        eventParams7.putString("new_draft_id", videoPublishEditModel.getNewDraftId());
                    }
                    // draft_way is only tagged when mDraftToEditFrom is 0.
                    if (videoPublishEditModel.mDraftToEditFrom == 0) {
                        eventParams7.putString("draft_way", "general_draft_list");
                    }
                    List<EventParam4> handlers = EventTracker6.handlers;
                    EventTracker6.track("click_draft_edit_cancel", eventParams7.params);
                    DraftStateReset.reset();
                    // The checkpoint_editing_draft_id entry in the publish repo is overwritten
                    // with an empty string.
                    Keva.getRepo("publish").storeString("checkpoint_editing_draft_id", "");
                    // Re-entry runs when reopenEditor is true and cancelDraftEdit is false, or
                    // whenever isDirectToPublishByNewExp holds. Source 0 posts DraftEditEvent and
                    // exits. Sources 3, 5, 10, 11 and 12, and source 2 only while GridFeatureGate
                    // is on, post the event and open the editor. Other sources do nothing here.
                    // Example: flags (false, true) with source 11 post the event and open the
                    // editor.
                    if ((!cancelDraftEdit && reopenEditor) || videoPublishContainerScene.editModel.isDirectToPublishByNewExp()) {
                        int draftToEditFrom = videoPublishContainerScene.editModel.mDraftToEditFrom;
                        if (draftToEditFrom == 0) {
                            EventBus2.post(new DraftEditEvent());
                            videoPublishContainerScene.exitPublishPage(true, false);
                        } else if ((GridFeatureGate.isEnabled() && draftToEditFrom == 2) || draftToEditFrom == 5) {
                            EventBus2.post(new DraftEditEvent());
                            videoPublishContainerScene.openEditor();
                        } else if (draftToEditFrom == 10 || draftToEditFrom == 11 || draftToEditFrom == 12) {
                            EventBus2.post(new DraftEditEvent());
                            videoPublishContainerScene.openEditor();
                        } else if (draftToEditFrom == 3) {
                            EventBus2.post(new DraftEditEvent());
                            videoPublishContainerScene.openEditor();
                        }
                    }
                    // This block and the re-entry block exclude each other: re-entry with
                    // cancelDraftEdit true needs isDirectToPublishByNewExp, which this check rules
                    // out.
                    if (!videoPublishContainerScene.editModel.isDirectToPublishByNewExp() && cancelDraftEdit) {
                        videoPublishContainerScene.finishPublishPage("cancel draft box edit");
                        EventParams7 cancelParams = new EventParams7();
                        cancelParams.putString("creation_id", videoPublishContainerScene.editModel.getCreationId());
                        cancelParams.putString("shoot_way", videoPublishContainerScene.editModel.mShootWay);
                        if (videoPublishContainerScene.editModel.getDraftId() != 0) {
                            cancelParams.putInt(videoPublishContainerScene.editModel.getDraftId(), "draft_id");
                        }
                        if (!TextUtils.isEmpty(videoPublishContainerScene.editModel.getNewDraftId())) {
                            cancelParams.putString("new_draft_id", videoPublishContainerScene.editModel.getNewDraftId());
                        }
                        EventTracker43.trackEventAll("video_post_page_cancel", cancelParams.params);
                    }
                    // Reached on every path where the edit model exists, whatever the flags.
                    ServiceLocator30.get().getPublishService().publish();
                }
                return null;
            case 1:
                VideoPublishContainerScene coverScene = (VideoPublishContainerScene) target;
                Bitmap bitmap = (Bitmap) p1;
                // A null bitmap skips the whole branch; a recycled bitmap is not set on the image
                // view but is still passed to applyCover.
                if (bitmap != null) {
                    BitmapImageView bitmapImageView = coverScene.coverImage;
                    if (!bitmap.isRecycled()) {
                        bitmapImageView.setImageBitmap(bitmap);
                    }
                    Boolean hasEditChanges = Boolean.FALSE;
                    // Here the flag comes from the edit model, whereas kind 2 always passes TRUE.
                    if (PublishEditUtils.hasEditChanges(coverScene.editModel)) {
                        hasEditChanges = Boolean.TRUE;
                    }
                    coverScene.coverController.applyCover(coverScene.editModel, bitmap, hasEditChanges, PhotoTextSwapCover.isPhotoTextSwapCoverEnabled());
                }
                return null;
            case 2:
                VideoPublishContainerScene synthesisScene = (VideoPublishContainerScene) target;
                Bitmap synthesisBitmap = (Bitmap) p1;
                if (synthesisBitmap != null) {
                    BitmapImageView synthesisImageView = synthesisScene.coverImage;
                    if (!synthesisBitmap.isRecycled()) {
                        synthesisImageView.setImageBitmap(synthesisBitmap);
                    }
                    synthesisScene.coverController.applyCover(synthesisScene.editModel, synthesisBitmap, Boolean.TRUE, PhotoTextSwapCover.isPhotoTextSwapCoverEnabled());
                    // The cover select view may be null, in which case only the cover is applied.
                    CoverSelectView coverSelectView = synthesisScene.coverController.coverSelectView;
                    if (coverSelectView != null) {
                        coverSelectView.setCoverInSynthesis(false);
                    }
                }
                return null;
            case 3:
                _0niy composer = (_0niy) p1;
                // p2 & 3 keeps the low two bits. The wrapped function is invoked with the composer
                // and 0 unless those bits equal 2 and LIZ() returns true, in which case only
                // LIZJ() runs. Example: p2 = 6 gives 2, so LIZ() decides, while p2 = 7 gives 3 and
                // always invokes.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.LIZ()) {
                    ((Function2) target).invoke(composer, 0);
                } else {
                    composer.LIZJ();
                }
                return Unit.INSTANCE;
            case 4:
                _0niy contentComposer = (_0niy) p1;
                // Same logic as kind 3, applied to the second wrapped function.
                if ((((Number) p2).intValue() & 3) != 2 || !contentComposer.LIZ()) {
                    ((Function2) target).invoke(contentComposer, 0);
                } else {
                    contentComposer.LIZJ();
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
