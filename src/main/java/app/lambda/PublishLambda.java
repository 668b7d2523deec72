package app.lambda;

import app.ui.AILivePhotoHolder;
import app.ui.AnchorType4;
import app.ui.CenterToastConfig;
import app.ui.EventTracker43;
import app.ui.FeatureFlags23;
import app.ui.HdUploadEventBuilder;
import app.ui.IconDrawableBuilder;
import app.ui.MusicServiceHolder;
import app.ui.PublishToastHelper;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionUtils;
import com.ss.android.ugc.aweme.shortvideo.PublishHost;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment;
import com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kotlin lambdas grouped into one Function1, dispatched by kind.
public class PublishLambda implements Function1 {

    public final int kind;
    public Object target;

    /**
     * Every branch of the switch stores `target` the same way, so the kind only affects which
     * `invoke` branch runs later.
     */
    public PublishLambda(VideoPublishContainerScene target, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 20:
                this.target = target;
                break;
            default:
                this.target = target;
                break;
        }
    }

    /**
     * Used for kinds whose captured value is not a scene. `invoke` still casts it to the type its
     * kind expects.
     */
    public PublishLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                PublishHost host = (PublishHost) target;
                host.controller.refresh(true, false, true);
                return Unit.INSTANCE;
            }
            case 1: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                int anchorType = ((Integer) p1).intValue();
                // Only the AI playground anchor type marks the camera model's anchor as removed.
                // Any other anchor type is ignored.
                if (anchorType == AnchorType4.AI_PLAYGROUND_ANCHOR.getTYPE()) {
                    outer.editModel.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.anchorRemoved = true;
                }
                return null;
            }
            case 2: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                int anchorType = ((Integer) p1).intValue();
                // Only value 2 does anything here, and only once the bottom panel view exists. The
                // banner is posted to that view 200 ms later through a PublishRunnable of kind 18,
                // which is given the icon builder and the scene. The show event is tracked right
                // away, when the runnable is posted, not when it runs.
                if (anchorType == 2) {
                    if (outer.bottomPanelView != null) {
                        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                        iconBuilder.iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_2pt_exclamation_mark_circle;
                        HandlerHook.viewPostDelay(outer.bottomPanelView, new PublishRunnable(iconBuilder, outer, 18), 200L);
                        EventTracker43.trackEventAll("show_avoid_losing_access_banner",
                                HdUploadEventBuilder.build(outer.editModel).params);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                // Tracks the dismissal with the same parameter set built from the edit model that
                // the show event uses.
                EventTracker43.trackEventAll("dismiss_avoid_losing_access_banner",
                        HdUploadEventBuilder.build(outer.editModel).params);
                return Unit.INSTANCE;
            }
            case 4: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.checkLoginAndPublish();
                return null;
            }
            case 5: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                int event = ((Integer) p1).intValue();
                // Only codes 1, 3, 5 and 6 are handled, and any other code does nothing. Codes 1
                // and 6 both record "video_post_page" as the music change source and call
                // `updateMusic(false, fromDraft, true, false)`. Code 6 does this only when the
                // activity is present, and also shows a centered toast.
                switch (event) {
                    case 1: {
                        outer.editModel.creativeModel.audioCopyrightDetectModel.setChangeMusicFrom("video_post_page");
                        outer.musicHelper().updateMusic(false, outer.editModel.mIsFromDraft, true, false);
                        break;
                    }
                    case 3: {
                        // The continue choice is recorded before `onPublishClick` runs, so the
                        // publish path can read it.
                        outer.editModel.creativeModel.audioCopyrightDetectModel.setContinueSelected(true);
                        outer.onPublishClick();
                        break;
                    }
                    case 5: {
                        // Calls `updateMusic` with the last two flags the other way round from
                        // codes 1 and 6, and without setting a change source.
                        outer.musicHelper().updateMusic(false, outer.editModel.mIsFromDraft, false, true);
                        break;
                    }
                    case 6: {
                        Activity mActivity = outer.mActivity;
                        if (mActivity != null) {
                            outer.editModel.creativeModel.audioCopyrightDetectModel.setChangeMusicFrom("video_post_page");
                            outer.musicHelper().updateMusic(false, outer.editModel.mIsFromDraft, true, false);
                            PublishToastHelper.showCenterToast(mActivity, CenterToastConfig.defaultConfig());
                        }
                        break;
                    }
                }
                return null;
            }
            case 6: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                Class cls = (Class) p1;
                // Kinds 6 and 8 are the same: they return whatever `findModel` finds in the
                // scene's model list for the class passed as the argument.
                return AVPublishExtensionUtils.findModel(outer.modelList, cls);
            }
            case 7: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                // Only true refreshes permissions. False does nothing.
                if (((Boolean) p1).booleanValue()) {
                    outer.refreshPermission();
                }
                return null;
            }
            case 8: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                Class cls = (Class) p1;
                return AVPublishExtensionUtils.findModel(outer.modelList, cls);
            }
            case 9: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                // Kinds 9, 11, 12 and 16 remove the anchor whose type is passed in. Kinds 10, 13,
                // 14 and 17 update it with the flag set to true.
                outer.removeAnchor((Integer) p1);
                return null;
            }
            case 10: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.updateAnchor((Integer) p1, true);
                return null;
            }
            case 11: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.removeAnchor((Integer) p1);
                return null;
            }
            case 12: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.removeAnchor((Integer) p1);
                return null;
            }
            case 13: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.updateAnchor((Integer) p1, true);
                return null;
            }
            case 14: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.updateAnchor((Integer) p1, true);
                return null;
            }
            case 15: {
                int type = ((Integer) p1).intValue();
                // The target is cast only after the type matches the photo spark anchor. For any
                // other type the target is never touched.
                if (type == AnchorType4.PHOTO_SPARK_ANCHOR.getTYPE()) {
                    VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                    outer.editModel.creativeModel.sparkPublishModel.hasSparkAnchor = false;
                }
                return null;
            }
            case 16: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.removeAnchor((Integer) p1);
                return null;
            }
            case 17: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                outer.updateAnchor((Integer) p1, true);
                return null;
            }
            case 18: {
                VideoPublishContainerScene outer = (VideoPublishContainerScene) target;
                String pageId = (String) p1;
                // Stores the given page id as the pre-publish id in the edit model's pre-publish
                // status.
                outer.editModel.creativeModel.prePublishStatusModel.postPagePrePublishId = pageId;
                return null;
            }
            case 19: {
                AILivePhotoHolder h = (AILivePhotoHolder) target;
                // When the AI live photo model is enabled, a clone of the edit model is saved
                // before anything else happens. The snapshot is taken whether or not the flag
                // below allows the publish.
                if (h.scene.editModel.getAILivePhotoModel().isEnabled()) {
                    h.savedEditModel = h.scene.editModel.clone();
                }
                // Publishing goes ahead only while FeatureFlags23's flag holds true.
                if (((Boolean) FeatureFlags23.flag.getValue()).booleanValue()) {
                    h.scene.doPublish();
                }
                return null;
            }
            case 20: {
                VideoPublishContainerScene c = (VideoPublishContainerScene) target;
                // Passes the integer argument straight on as the new publish permission.
                c.publishPermissionProvider.setPermission((Integer) p1);
                return Unit.INSTANCE;
            }
            case 21: {
                ChooseCoverActivity activity = (ChooseCoverActivity) target;
                Boolean value = (Boolean) p1;
                ChooseCoverActivity.updateState(activity, value);
                // Returns the same Boolean it was given, after the activity's state has been
                // updated with it.
                return value;
            }
            case 22: {
                VideoPublishEditModel model = (VideoPublishEditModel) target;
                Bitmap bitmap = (Bitmap) p1;
                // Merges the cover's effect text into the given bitmap and returns the result.
                return model.getCoverPublishModel().getEffectTextModel().mergeCoverText(bitmap);
            }
            case 23: {
                VEChooseVideoCoverFragment fragment = (VEChooseVideoCoverFragment) target;
                Boolean bool = (Boolean) p1;
                // A null argument or a missing top container leaves visibility as it is.
                if (bool != null && fragment.topContainer != null) {
                    // 4 hides the container (INVISIBLE), 0 shows it (VISIBLE)
                    if (bool.booleanValue()) {
                        ViewUtils5.setVisibility(4, fragment.topContainer);
                    } else {
                        ViewUtils5.setVisibility(0, fragment.topContainer);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Context context = (Context) target;
                String pageName = DraftBoxActivity._pnsPageId;
                // Opens the music service with the captured context and ignores the argument.
                MusicServiceHolder.INSTANCE.get().open(context);
                return Unit.INSTANCE;
            }
            default:
                // Kinds outside 0 to 24 return null and do nothing.
                return null;
        }
    }
}
