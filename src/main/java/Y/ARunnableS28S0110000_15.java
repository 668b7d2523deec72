/*
 * Bundles eleven UI and publish-flow tasks into one Runnable keyed by an int type, a target object
 * and a boolean flag; run() picks the body and ignores unknown types. Each static body casts
 * target to the class it expects, brackets its work with TraceLogger.begin and TraceLogger.end,
 * and rethrows only the throwables ExceptionFilter.shouldSuppress declines. Types 6, 5, 4 and
 * types 9, 8, 7 form chains that copy target and flag into new instances. The first link posts to
 * MainThreadExecutor6, the second hands the next instance to the scene's doAsync with a background
 * executor, and the last reports or clears an edit checkpoint depending on flag. In the remaining
 * types, flag chooses a toast builder, a width source, a visibility, a margin or whether an
 * analytics event is logged.
 */
package Y;

import X.AnalyticsReporter4;
import X.AnchorMarginCalc;
import X.AnchorPublishContext2;
import X.EditReporter;
import X.EditRootScene;
import X.ExceptionFilter;
import X.GridFeatureGate;
import X.Logger11;
import X.MainThreadExecutor6;
import X.MultiAnchorSettingItem;
import X.PublishAudioController;
import X.PublishEditHelper3;
import X.PublishExecutors;
import X.RecyclerAdapter;
import X.RetryDialog;
import X.ServiceLocator30;
import X.SocialEditRootScene;
import X.StringBuilderUtils;
import X.TextModeCheckRunnable;
import X.ThumbnailHeaderController;
import X.ToastBuilder6;
import X.ToastBuilder7;
import X.ToastHelper7;
import X.TraceLogger;
import X.ViewUtils5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.homepage.TiktokBaseMainHelper;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS28S0110000_15
implements Runnable {
    /**
     * Fixed at construction; values 0 through 10 select a body in run(), and any other value makes
     * run() a no-op.
     */
    public final int type;
    /**
     * The class that target must have depends on type, for example TiktokBaseMainHelper for 0,
     * ThumbnailHeaderController for 1, RetryDialog for 2, EditRootScene for 4 to 6 and
     * SocialEditRootScene for 7 to 9.
     */
    public Object target;
    /**
     * Meaning depends on type; in the checkpoint chains it is carried unchanged from the posted
     * instance to the final report or clear.
     */
    public boolean flag;

    // Dispatches to the body selected by the type given at construction.
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ARunnableS28S0110000_15.showBackPressToast(this);
                return;
            }
            case 1: {
                ARunnableS28S0110000_15.syncHeaderMargin(this);
                return;
            }
            case 2: {
                ARunnableS28S0110000_15.updateRecoverPopVisibility(this);
                return;
            }
            case 3: {
                ARunnableS28S0110000_15.updateAnchorMargin(this);
                return;
            }
            case 4: {
                ARunnableS28S0110000_15.runEditCheckPoint(this);
                return;
            }
            case 5: {
                ARunnableS28S0110000_15.scheduleEditCheckPoint(this);
                return;
            }
            case 6: {
                ARunnableS28S0110000_15.postEditCheckPoint(this);
                return;
            }
            case 7: {
                ARunnableS28S0110000_15.runSocialEditCheckPoint(this);
                return;
            }
            case 8: {
                ARunnableS28S0110000_15.scheduleSocialEditCheckPoint(this);
                return;
            }
            case 9: {
                ARunnableS28S0110000_15.postSocialEditCheckPoint(this);
                return;
            }
            case 10: {
                ARunnableS28S0110000_15.showCopyrightCompleteToast(this);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the type code to Object.toString, so logs show which of the eleven bodies an
        // instance runs.
        return this.type + "_" + super.toString();
    }

    /**
     * Both branches assign the same two fields, so the result equals the general constructor;
     * scheduleEditCheckPoint uses this overload with type 4.
     */
    public ARunnableS28S0110000_15(EditRootScene editRootScene, boolean bl, int n) {
        this.type = n;
        if (4 - n == 0) {
            this.flag = bl;
            this.target = editRootScene;
            return;
        }
        this.target = editRootScene;
        this.flag = bl;
    }

    /**
     * General form, used by callers whose target has no typed overload here.
     */
    public ARunnableS28S0110000_15(Object object, boolean bl, int n) {
        this.type = n;
        this.target = object;
        this.flag = bl;
    }

    /**
     * Same as the EditRootScene overload, but for SocialEditRootScene;
     * scheduleSocialEditCheckPoint uses it with type 7.
     */
    public ARunnableS28S0110000_15(SocialEditRootScene socialEditRootScene, boolean bl, int n) {
        this.type = n;
        if (7 - n == 0) {
            this.flag = bl;
            this.target = socialEditRootScene;
            return;
        }
        this.target = socialEditRootScene;
        this.flag = bl;
    }

    public static final void showBackPressToast(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "TiktokBaseMainHelper@f503.onBackPressedContinuous$1";
        TraceLogger.begin("TiktokBaseMainHelper@f503.onBackPressedContinuous$1");
        try {
            boolean bl = aRunnableS28S0110000_15.flag;
            // flag chooses ToastBuilder7 over ToastBuilder6; both show the same message resource
            // on the helper's activity.
            if (bl) {
                ToastBuilder7 toastBuilder7 = new ToastBuilder7(((TiktokBaseMainHelper) aRunnableS28S0110000_15.target).activity);

                toastBuilder7.setMessageRes(R.string.dsa);
                toastBuilder7.show();
            } else {
                ToastBuilder6 toastBuilder6 = new ToastBuilder6(((TiktokBaseMainHelper) aRunnableS28S0110000_15.target).activity);

                toastBuilder6.setMessageRes(R.string.dsa);
                toastBuilder6.show();
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void syncHeaderMargin(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "OverlayHeaderSync@e8a.updateRecyclerViewMargin$1";
        TraceLogger.begin("OverlayHeaderSync@e8a.updateRecyclerViewMargin$1");
        try {
            aRunnableS28S0110000_15.updateRecyclerViewMargin();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public final void updateRecyclerViewMargin() {
        int n;
        // With the thumbnail view detached, the method returns before touching the static spacing,
        // the scroll offset or the list margins.
        if (((ThumbnailHeaderController) this.target).thumbView.getParent() == null) {
            return;
        }
        // With flag true, the fixed static thumbSize is used instead of the view's current width;
        // for example, gapLarge 12, a width of 80 and gapSmall 4 give a margin start of 96, and
        // fixToSecondLeftPx becomes scrollOffsetPx - 80.
        int n2 = this.flag ? ThumbnailHeaderController.thumbSize : ((ThumbnailHeaderController)this.target).thumbView.getWidth();
        n = ThumbnailHeaderController.gapLarge + n2 + ThumbnailHeaderController.gapSmall;
        // This log runs before the assignment below, so it prints the old totalSpacing next to the
        // new value.
        Logger11.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRecyclerViewMargin rvOffset = ").
                append(((ThumbnailHeaderController) this.target).rvOffset).append(" currentStart = ").
                append(n).append(" recyclerViewMarinStart = ").append(ThumbnailHeaderController.totalSpacing)));
        // totalSpacing is static, so the new value is seen by every ThumbnailHeaderController, not
        // just this target.
        ThumbnailHeaderController.totalSpacing = n;
        ((ThumbnailHeaderController) this.target).fixToSecondLeftPx = ((ThumbnailHeaderController) this.target).scrollOffsetPx - n2;

        Logger11.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRecyclerViewMargin rvOffset = ").
                append(((ThumbnailHeaderController) this.target).rvOffset).append(" fixToSecondLeftPx = ").
                append(((ThumbnailHeaderController) this.target).fixToSecondLeftPx)));

        ViewGroup.LayoutParams layoutParams = ((ThumbnailHeaderController) this.target).recyclerView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // The margin start is set only when the list sits in a FrameLayout; any other params type
        // leaves marginLayoutParams null, and that null is what applyLayoutParams receives.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            marginLayoutParams = (FrameLayout.LayoutParams)layoutParams;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(ThumbnailHeaderController.totalSpacing);
        }
        ViewUtils5.applyLayoutParams(((ThumbnailHeaderController) this.target).recyclerView, marginLayoutParams);
        RecyclerAdapter recyclerAdapter = ((ThumbnailHeaderController) this.target).recyclerView.getAdapter();
        // Item 0 is rebound after the margin changes, and then refresh runs on the controller.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemChanged(0);
        }
        ((ThumbnailHeaderController) this.target).refresh();
    }

    public static final void updateRecoverPopVisibility(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "UploadRecoverPopView@b166.setVisibility$1";
        TraceLogger.begin("UploadRecoverPopView@b166.setVisibility$1");
        try {
            boolean bl = aRunnableS28S0110000_15.flag;
            // flag false hides the dialog, passing false for both of its arguments; flag true
            // makes its contentView visible (0 is View.VISIBLE) without calling any show method.
            if (!bl) {
                ((RetryDialog) aRunnableS28S0110000_15.target).hide(false, false);
            } else {
                ViewUtils5.setVisibility(0, (View) ((RetryDialog) aRunnableS28S0110000_15.target).contentView);
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void updateAnchorMargin(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        View view;
        String TAG = "MultiAnchorPublishSettingItem@e31a.initUI$12";
        TraceLogger.begin("MultiAnchorPublishSettingItem@e31a.initUI$12");
        try {
            view = ((MultiAnchorSettingItem) aRunnableS28S0110000_15.target).anchorLayout;
            ViewGroup.LayoutParams layoutParams = null;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            }
            // instanceof is false for null, so a missing anchorLayout skips the margin update
            // without an exception.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    int n = AnchorPublishContext2.marginBase;
                    // Only the left margin changes, and its value comes from AnchorMarginCalc
                    // based on flag.
                    marginLayoutParams.leftMargin = AnchorMarginCalc.getLeftMargin(aRunnableS28S0110000_15.flag);
                    LinearLayout layout = ((MultiAnchorSettingItem) aRunnableS28S0110000_15.target).anchorLayout;
                    if (layout != null) {
                        // The changed params are written back through ViewUtils5, so the layout
                        // receives the new margin.
                        ViewUtils5.setLayoutParams(layout, marginLayoutParams);
                    }
                }
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void runEditCheckPoint(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "EditRootScene@37d3.handleTextModeCheckPoint$1$1$2";
        TraceLogger.begin("EditRootScene@37d3.handleTextModeCheckPoint$1$1$2");
        try {
            aRunnableS28S0110000_15.reportEditCheckPoint();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public final void reportEditCheckPoint() {
        boolean bl = this.flag;
        VideoPublishEditModel videoPublishEditModel;
        // flag false clears the checkpoint, unless the grid gate is on and the draft is not
        // restored, in which case it returns and leaves the checkpoint in place; flag true reports
        // a checkpoint for the edit model and its creation id.
        if (!bl) {
            if (GridFeatureGate.isEnabled()) {
                videoPublishEditModel = ((EditRootScene)this.target).editModel;

                if (PublishEditHelper3.isDraftNotRestored(videoPublishEditModel)) {
                    return;
                }
            }
            ServiceLocator30.get().getEditReporter().clearCheckPoint();
        } else {
            EditReporter editReporter = ServiceLocator30.get().getEditReporter();
            videoPublishEditModel = ((EditRootScene)this.target).editModel;
            String creationId = videoPublishEditModel.getCreationId();
            editReporter.reportCheckPoint(videoPublishEditModel, (String) creationId, 1, null, null);
        }
    }

    public static final void scheduleEditCheckPoint(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        EditRootScene editRootScene;
        String TAG = "EditRootScene@37d3.handleTextModeCheckPoint$1$1";
        TraceLogger.begin("EditRootScene@37d3.handleTextModeCheckPoint$1$1");
        try {
            editRootScene = (EditRootScene)aRunnableS28S0110000_15.target;
            // This is the last link of the chain: a type 4 instance with the same scene and flag,
            // which ends in reportEditCheckPoint.
            ARunnableS28S0110000_15 aRunnableS28S0110000_152 = new ARunnableS28S0110000_15((EditRootScene) editRootScene,
                    aRunnableS28S0110000_15.flag, 4);
            // The report runs through the scene's doAsync on PublishExecutors.executor, tagged
            // with the scene's own asyncTag and asyncName.
            editRootScene.doAsync(editRootScene.asyncTag, editRootScene.asyncName, PublishExecutors.executor, aRunnableS28S0110000_152, false, null);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void postEditCheckPoint(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "EditRootScene@37d3.handleTextModeCheckPoint$1";
        TraceLogger.begin("EditRootScene@37d3.handleTextModeCheckPoint$1");
        try {
            // This is the first link: a type 5 instance is handed to MainThreadExecutor6.executor,
            // so the async hand-off happens on that executor rather than on the caller's thread.
            MainThreadExecutor6.executor.execute(new ARunnableS28S0110000_15((EditRootScene)aRunnableS28S0110000_15.target, aRunnableS28S0110000_15.flag, 5));
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void runSocialEditCheckPoint(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "SocialEditRootScene@8880.handleTextModeCheckPoint$1$1$2";
        TraceLogger.begin("SocialEditRootScene@8880.handleTextModeCheckPoint$1$1$2");
        try {
            aRunnableS28S0110000_15.reportSocialEditCheckPoint();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public final void reportSocialEditCheckPoint() {
        // Mirrors reportEditCheckPoint for SocialEditRootScene, reading the model through
        // getEditModel; in the false branch the gate check and the draft check are combined into
        // one condition.
        if (this.flag) {
            ServiceLocator30.get().getEditReporter().reportCheckPoint(((SocialEditRootScene)this.target).getEditModel(), ((SocialEditRootScene)this.target).getEditModel().getCreationId(), 1, null, null);
        } else {
            if (GridFeatureGate.isEnabled() && PublishEditHelper3.isDraftNotRestored(((SocialEditRootScene)this.target).getEditModel())) {
                return;
            }
            ServiceLocator30.get().getEditReporter().clearCheckPoint();
        }
    }

    public static final void scheduleSocialEditCheckPoint(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        SocialEditRootScene socialEditRootScene;
        String TAG = "SocialEditRootScene@8880.handleTextModeCheckPoint$1$1";
        TraceLogger.begin("SocialEditRootScene@8880.handleTextModeCheckPoint$1$1");
        try {
            socialEditRootScene = (SocialEditRootScene)aRunnableS28S0110000_15.target;
            ARunnableS28S0110000_15 aRunnableS28S0110000_152 = new ARunnableS28S0110000_15((SocialEditRootScene) socialEditRootScene,
                    aRunnableS28S0110000_15.flag, 7);
            // Unlike the EditRootScene chain, this one runs on TextModeCheckRunnable.executor
            // rather than PublishExecutors.executor.
            socialEditRootScene.doAsync(socialEditRootScene.asyncTag, socialEditRootScene.asyncName, TextModeCheckRunnable.executor, aRunnableS28S0110000_152, false, null);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void postSocialEditCheckPoint(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "SocialEditRootScene@8880.handleTextModeCheckPoint$1";
        TraceLogger.begin("SocialEditRootScene@8880.handleTextModeCheckPoint$1");
        try {
            // Posts a type 8 instance, which schedules the type 7 report with the same flag.
            MainThreadExecutor6.executor.execute(new ARunnableS28S0110000_15((SocialEditRootScene)aRunnableS28S0110000_15.target, aRunnableS28S0110000_15.flag, 8));
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void showCopyrightCompleteToast(ARunnableS28S0110000_15 aRunnableS28S0110000_15) {
        String TAG = "BasePublishAudioCopyrightController@1db7.checkNeedShowProcessEndToast$1";
        TraceLogger.begin("BasePublishAudioCopyrightController@1db7.checkNeedShowProcessEndToast$1");
        try {
            PublishAudioController publishAudioController = (PublishAudioController)aRunnableS28S0110000_15.target;
            Activity activity = publishAudioController.activity;
            VideoPublishEditModel videoPublishEditModel = publishAudioController.getEditModel();
            // flag only decides whether the analytics event is logged; the toast below is shown in
            // both cases.
            if (aRunnableS28S0110000_15.flag) {
                AnalyticsReporter4.logEvent(videoPublishEditModel, "sound_copyright_complete_toast_show", null);
            }
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();

            // The toast is centered, given duration 2000 and the l9t message, and then shown on
            // the controller's activity through ToastHelper7 with code 3012.
            creativeToastBuilder.isCenterToast(true);
            creativeToastBuilder.messageRes(R.string.l9t);
            creativeToastBuilder.duration(2000L);
            ToastHelper7.show(activity, 3012, creativeToastBuilder);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }
}
