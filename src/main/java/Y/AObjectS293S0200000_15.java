/*
 * Bundles seven unrelated no-argument callbacks into one Function0 type. Each instance captures
 * two objects, arms and boots, plus a switching_field set at construction, and invoke() routes to
 * the matching static invoke$N, which casts the two objects to the types that body expects. The
 * bodies add or show scenes in a VideoPublishContainerScene, build a compliance prompt view and
 * watch its layout, check whether publishing is allowed, wire up thumbnail generation for the
 * cover-choosing fragment, and launch activities. Callers must pair each switching_field value
 * with arms and boots of the matching types, because a mismatch only surfaces as a
 * ClassCastException when invoke() runs.
 */
package Y;

import X.ActivityLauncher;
import X.BitmapGenerator;
import X.ContentLayoutHelper;
import X.ContentOverflowLayoutListener;
import X.CoverEffectSwitch;
import X.DisplayUtils;
import X.DisposableHolder3;
import X.FixedFrameAdapter;
import X.FixedFrameUpdateListener;
import X.FlagHolder082;
import X.HostActivity;
import X.MvCoverErrorListener;
import X.PugcTemplateEditScene;
import X.ViewUtils5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.shortvideo.cover.VEMultiEditVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.MvEffectVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment;
import com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.vesdk.VEEditor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sbh.AccountService;

public class AObjectS293S0200000_15 implements Function0 {
    /**
     * Fixed for the lifetime of the instance, and picks which invoke$N body invoke() runs.
     */
    public final int switching_field;
    /**
     * Both captured objects are public and mutable, so reassigning them before invoke() changes
     * what the chosen body acts on.
     */
    public Object arms;
    public Object boots;

    public AObjectS293S0200000_15(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.arms = obj;
        this.boots = obj2;
    }

    /**
     * Adds the PugcTemplateEditScene held in arms to the container scene held in boots, under
     * R.id.dfk with the tag "PUgcTemplateEditPreviewScene".
     */
    public static final Object invoke$0(AObjectS293S0200000_15 self) {
        ((VideoPublishContainerScene) self.boots).add(R.id.dfk, (PugcTemplateEditScene) self.arms, "PUgcTemplateEditPreviewScene");
        return null;
    }

    public static final Object invoke$1(AObjectS293S0200000_15 self) {
        ((VideoPublishContainerScene) self.boots).show((Scene) self.arms);
        return null;
    }

    public static final Object invoke$2(AObjectS293S0200000_15 self) {
        VideoPublishContainerScene videoPublishContainerScene = (VideoPublishContainerScene) self.arms;
        View rootView = (View) self.boots;
        // The helper comes from the compliance service for the edit model's ansaPromptModel; with
        // no helper, no prompt is built and the body ends with Unit.
        ContentLayoutHelper contentLayoutHelper = ComplianceServiceProvider.get().getContentLayoutHelper(videoPublishContainerScene.editModel.creativeModel.ansaPromptModel);
        if (contentLayoutHelper == null) {
            return Unit.INSTANCE;
        }
        View createdView = contentLayoutHelper.createView(videoPublishContainerScene.promptContainer);
        // A null from createView keeps whatever promptView the scene already had, so an earlier
        // prompt view can still be measured below.
        if (createdView != null) {
            videoPublishContainerScene.promptView = createdView;
        }
        View view = videoPublishContainerScene.promptView;
        if (view == null) {
            return Unit.INSTANCE;
        }
        // promptViewShown is reset to FALSE on each run, before the layout listener is attached
        // with the scene, root view, measured size and helper.
        videoPublishContainerScene.promptViewShown = Boolean.FALSE;
        Pair<Integer, Integer> layoutSize = contentLayoutHelper.getLayoutSize(view);
        ViewUtils5.addOnGlobalLayoutListener(videoPublishContainerScene.promptView.getViewTreeObserver(), new ContentOverflowLayoutListener(videoPublishContainerScene, rootView, layoutSize, contentLayoutHelper));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AObjectS293S0200000_15 self) {
        HostActivity hostActivity = (HostActivity) self.arms;
        PublishModel publishModel = (PublishModel) self.boots;
        // Returns TRUE when AccountService.checkPublish rejects the activity and publish model,
        // and FALSE when the check passes.
        return Boolean.valueOf(!AccountService.INSTANCE.checkPublish(hostActivity, publishModel));
    }

    public static final Object invoke$4(AObjectS293S0200000_15 self) {
        VEChooseVideoCoverFragment vEChooseVideoCoverFragment = (VEChooseVideoCoverFragment) self.arms;
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) self.boots;
        int measuredWidth;
        // While the fragment's editor holder has no editor, all setup is skipped and the body
        // returns null.
        if (vEChooseVideoCoverFragment.editorHolder.getEditor() != null) {
            // The thumbnail count is the cover strip's width in 44 dp slots, rounded by adding 0.5
            // before truncating: a 1080 px width with dpToPx(44) at 132 gives 8.18 + 0.5, so 8. An
            // unmeasured view has width 0 and falls back to 7.
            if (vEChooseVideoCoverFragment.coverFrameView.getMeasuredWidth() != 0) {
                measuredWidth = (int) ((vEChooseVideoCoverFragment.coverFrameView.getMeasuredWidth() / DisplayUtils.dpToPx(44.0f)) + 0.5f);
            } else {
                measuredWidth = 7;
            }
            vEChooseVideoCoverFragment.itemCount = measuredWidth;
            vEChooseVideoCoverFragment.coverFrameView.setItemCount(measuredWidth);
            VEEditor.GET_FRAMES_FLAGS get_frames_flags = CoverEffectSwitch.isEnabled() ? VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL : VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT;
            // The generator path runs when the model is not an MV theme video or the FlagHolder082
            // flag is true, and forceMvEffectCover is off; every other case uses
            // MvEffectVideoCoverGeneratorImpl. The later MV check is the exact negation of this
            // condition, so the two branches agree.
            if ((!videoPublishEditModel.isMvThemeVideoType() || ((Boolean) FlagHolder082.lazyValue.getValue()).booleanValue()) && !vEChooseVideoCoverFragment.forceMvEffectCover) {
                // Multi-video edits get a generator given the editor's full duration and a start
                // of 0; single edits get VEVideoCoverGeneratorImpl tagged "choose_cover".
                if (videoPublishEditModel.isMultiVideoEdit() && vEChooseVideoCoverFragment.editorHolder.getEditor() != null) {
                    int duration = vEChooseVideoCoverFragment.editorHolder.getEditor().getDuration();
                    vEChooseVideoCoverFragment.coverGenerator = new VEMultiEditVideoCoverGeneratorImpl(vEChooseVideoCoverFragment.editorHolder.getEditor(), vEChooseVideoCoverFragment, vEChooseVideoCoverFragment.coverFrameView.getCoverSize(), duration, 0, get_frames_flags);
                } else if (vEChooseVideoCoverFragment.editorHolder.getEditor() != null) {
                    vEChooseVideoCoverFragment.coverGenerator = new VEVideoCoverGeneratorImpl(vEChooseVideoCoverFragment.editorHolder.getEditor(), vEChooseVideoCoverFragment, vEChooseVideoCoverFragment.coverFrameView.getCoverSize(), get_frames_flags, "choose_cover");
                } else {
                    vEChooseVideoCoverFragment.coverGenerator = null;
                }
            } else {
                if (vEChooseVideoCoverFragment.editorHolder.getEditor() != null) {
                    vEChooseVideoCoverFragment.editorHolder.getEditor().getDuration();
                }
                vEChooseVideoCoverFragment.coverGenerator = new MvEffectVideoCoverGeneratorImpl();
            }
            // The cover position is a fraction of the editor duration: the start time is scaled by
            // 1000 and divided by getDuration(), so a start of 2.5 with a duration of 10000 gives
            // 0.25.
            vEChooseVideoCoverFragment.setCoverPosition((videoPublishEditModel.getVideoCoverStartTm() * 1000.0f) / vEChooseVideoCoverFragment.editorHolder.getEditor().getDuration());
            final int measuredHeight = vEChooseVideoCoverFragment.coverFrameView.getMeasuredHeight();
            int oneThumbWidth = (int) vEChooseVideoCoverFragment.coverFrameView.getOneThumbWidth();
            // Each thumb is one thumb width wide and the strip's measured height tall, and
            // whichever adapter follows uses the same size.
            vEChooseVideoCoverFragment.coverFrameView.thumbnailLoader.setThumbSize(oneThumbWidth, measuredHeight);
            // MV-effect covers use a fixed-frame adapter filled by MvChooseCoverBitmapCreator,
            // which requests itemCount bitmaps, publishes the first frame through the fragment's
            // two LiveData fields, and feeds the adapter through FixedFrameUpdateListener; this
            // path returns before the generator adapter is set.
            if ((videoPublishEditModel.isMvThemeVideoType() && !((Boolean) FlagHolder082.lazyValue.getValue()).booleanValue()) || vEChooseVideoCoverFragment.forceMvEffectCover) {
                FixedFrameAdapter fixedFrameAdapter = new FixedFrameAdapter(oneThumbWidth, measuredHeight);
                vEChooseVideoCoverFragment.coverFrameView.setAdapter(fixedFrameAdapter);
                MvChooseCoverBitmapCreator mvChooseCoverBitmapCreator = new MvChooseCoverBitmapCreator();
                mvChooseCoverBitmapCreator.setMvThemeVideoCoverErrorListener(new MvCoverErrorListener());
                mvChooseCoverBitmapCreator.setNeedCompileFrame(true);
                mvChooseCoverBitmapCreator.setImgSize(oneThumbWidth, measuredHeight);
                mvChooseCoverBitmapCreator.setFirstFrameBitmapLiveData(vEChooseVideoCoverFragment.firstFrameBitmapLiveData);
                mvChooseCoverBitmapCreator.setFirstFrameVisibleLiveData(vEChooseVideoCoverFragment.firstFrameVisibleLiveData);
                mvChooseCoverBitmapCreator.getBitmapList(vEChooseVideoCoverFragment.getActivity(), vEChooseVideoCoverFragment.editorHolder.getEditor(), vEChooseVideoCoverFragment.itemCount, new FixedFrameUpdateListener(fixedFrameAdapter));
                return null;
            }
            // On the generator path, a null coverGenerator leaves the strip's adapter unchanged.
            BitmapGenerator bitmapGenerator = vEChooseVideoCoverFragment.coverGenerator;
            if (bitmapGenerator != null) {
                DisposableHolder3 disposableHolder3 = new DisposableHolder3(bitmapGenerator, oneThumbWidth, measuredHeight, 1);
                vEChooseVideoCoverFragment.coverFrameView.setAdapter(disposableHolder3);
            }
        }
        return null;
    }

    public static final Object invoke$5(AObjectS293S0200000_15 self) {
        Context context = (Context) self.arms;
        Bundle bundle = (Bundle) self.boots;
        String str = DraftBoxActivity._pnsPageId;
        Intent intent = new Intent(context, DraftBoxActivity.class);
        // Bundle extras are copied only when a bundle was captured; a null bundle opens the draft
        // box with a bare intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        DraftBoxActivity.launch(context, intent);
        return null;
    }

    public static final Object invoke$6(AObjectS293S0200000_15 self) {
        Context context = (Context) self.arms;
        Intent intent = (Intent) self.boots;
        ActivityLauncher.getInstance().startActivity(context, intent);
        return null;
    }

    // Runs the lambda body selected by switching_field.
    @Override
    public final Object invoke() {
        // Any switching_field outside 0 to 6 reaches default and returns null without touching
        // arms or boots.
        switch (this.switching_field) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            default:
                return null;
        }
    }
}
