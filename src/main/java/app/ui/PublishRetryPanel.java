/*
 * Builds and drives the publish-retry panel for a failed draft. The constructor binds views and
 * shows the failure text and action label when one is given. It hides old-style widgets for
 * old-style dialogs, and outside retry mode it starts a background recover task. onCoverLoaded
 * then requests the cover, sets hint text, wires the retry icon, registers a draft listener and
 * logs a show event. retry() marks the panel handled, dismisses the dialog, and then either opens
 * the dialog's schema route or restarts publishing through the retry helper. onDismiss combines
 * handled with its two flags to decide whether to post a dismiss event, clear retry state or
 * release the draft.
 */
package app.ui;

import Y.ACListenerS134S0100000_15;
import Y.ARunnableS81S0200000_15;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.PublishFailMsg;
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class PublishRetryPanel implements PublishPanel {
    public final HostActivity context;
    public final PublishInfo publishInfo;
    public final PublishDialog publishDialog;
    public final View rootView;
    public final AwemeDraft draft;
    /**
     * Selects between the two dismiss paths. When false, the constructor also creates the
     * background worker.
     */
    public final boolean retryMode;
    public final PublishFailMsg failMsg;
    public ImageView coverView;
    public ImageView closeView;
    public TextView messageText;
    public TuxTextView actionText;
    public ImageView retryIcon;
    public View optionalView;
    /**
     * retry() sets this before dismissing. onDismiss reads it to decide whether the draft is
     * released and whether an image-album dismiss event is posted.
     */
    public boolean handled;
    /**
     * True only when the dialog is a RetryDialog that reports the new style. It decides the
     * old-style widget setup, the retry-icon wiring, and which static flag and runnable code
     * retry() uses.
     */
    public final boolean newStyle;
    /**
     * Created only when retryMode is false. In retry mode it stays null and retry() skips its
     * follow-up task.
     */
    public BackgroundTaskRunner backgroundWorker;
    /**
     * Set and registered in onCoverLoaded, then unregistered and nulled in onDismiss. A dismiss
     * with no earlier cover load has nothing to unregister.
     */
    public RetryPanelDraftListener draftListener;

    public PublishRetryPanel(HostActivity context, PublishInfo publishInfo, PublishDialog publishDialog, View rootView, boolean retryMode, PublishFailMsg failMsg) {
        this.context = context;
        this.publishInfo = publishInfo;
        this.publishDialog = publishDialog;
        this.rootView = rootView;
        this.retryMode = retryMode;
        this.failMsg = failMsg;
        this.newStyle = (publishDialog instanceof RetryDialog) && ((RetryDialog) publishDialog).isNewStyle();
        this.draft = publishInfo.draft;
        this.coverView = (ImageView) rootView.findViewById(R.id.kxu);
        this.closeView = (ImageView) rootView.findViewById(R.id.kws);
        this.messageText = (TextView) rootView.findViewById(R.id.znk);
        View actionView = rootView.findViewById(R.id.znl);
        // The action view is kept only if it is a TuxTextView; otherwise actionText is null and
        // the label updates below are skipped.
        this.actionText = (actionView instanceof TuxTextView) ? (TuxTextView) actionView : null;
        // A non-empty failure string replaces the message text and reveals the action label;
        // otherwise the layout's own text stays.
        if (StringParser.isNotEmpty(failMsg.publishFailedString)) {
            TextView tv1 = this.messageText;
            if (tv1 != null) tv1.setText(failMsg.publishFailedString);
            TuxTextView tv2 = this.actionText;
            if (tv2 != null) ViewUtils5.setTuxVisibility(tv2, 0);
            TextView tv3 = this.actionText;
            if (tv3 != null) tv3.setText(rootView.getContext().getString(R.string.k8q));
        }
        if (this.closeView != null) {
            ACListenerS134S0100000_15 closeListener = new ACListenerS134S0100000_15(this, 153);
            ViewUtils5.setClickListener(this.closeView, closeListener);
        }
        // Old-style panels hide the jni and zbb views and show the retry icon, which onCoverLoaded
        // makes clickable. New-style panels leave retryIcon and optionalView null.
        if (!newStyle) {
            View jni = rootView.findViewById(R.id.jni);
            ViewUtils5.applyVisibility(8, jni);
            View x1 = rootView.findViewById(R.id.x_1);
            this.optionalView = x1;
            TextView zbb = rootView.findViewById(R.id.zbb);
            ViewUtils5.setTextVisibility(zbb, 8);
            ImageView lbz = (ImageView) rootView.findViewById(R.id.lbz);
            this.retryIcon = lbz;
            ViewUtils5.setImageVisibility(0, lbz);
        }
        rootView.findViewById(R.id.zqb);
        if (!retryMode) {
            BackgroundTaskRunner btr = new BackgroundTaskRunner(context, draft.getDraftKey());
            this.backgroundWorker = btr;
            // The recover task runs on the worker's executor, and its Future is kept as
            // pendingTask.
            Future f = btr.executor.submit(RecoverPanelTask.INSTANCE);
            btr.pendingTask = f;
        }
        // The root view must be a RelativeLayout; any other root throws ClassCastException here.
        View layout = (RelativeLayout) rootView;
        ViewUtils5.addGlobalLayoutListener(layout.getViewTreeObserver(),
                                           new PublishLayoutListener(layout, this, rootView, 1));
        return;
    }

    @Override
    public void setText(String arg1, String arg2) {
        // Only the first string is shown; the second is ignored.
        TextView mt = this.messageText;
        if (mt != null) mt.setText(arg1);
        return;
    }

    @Override
    public void onCoverLoaded(Bitmap cover) {
        RetryPanelCoverCallback cb = new RetryPanelCoverCallback(this);
        CoverLoader2.loadCover(this.draft, null, cb);
        // Hint text overrides any failure text set in the constructor. For an album, the plural is
        // chosen by image count, so 3 images give getQuantityString(R.plurals.ir, 3), and missing
        // album data or a missing list counts as 1. Any other draft gets a fixed string.
        if (this.draft.needsHintText()) {
            if (this.draft.isImageAlbum()) {
                int imgCount = 1;
                ImageAlbumData albumData = this.draft.editModel.imageAlbumData;
                if (albumData != null) {
                    List<SingleImageData> list = albumData.getImageList();
                    if (list != null) imgCount = list.size();
                }
                TextView mt = this.messageText;
                if (mt != null) mt.setText(this.context.getResources().getQuantityString(R.plurals.ir, imgCount));
            } else {
                TextView mt = this.messageText;
                if (mt != null) mt.setText(this.context.getString(R.string.fg8));
            }
        }
        if (!newStyle) {
            ACListenerS134S0100000_15 retryListener = new ACListenerS134S0100000_15(this, 155);
            ViewUtils5.setClickListener(this.retryIcon, retryListener);
        }
        this.draftListener = new RetryPanelDraftListener(this);
        // This registration pairs with the unregister in onDismiss. While it is active, deleting
        // this draft dismisses the dialog through RetryPanelDraftListener.
        ServiceLocator30.get().getDraftService().getListenerRegistry().registerListener(this.draftListener);
        EventParams7 tracker = new EventParams7();
        tracker.putString("creation_id", this.draft.getCreationId());
        // putInt takes the value before the key, the reverse of putString, and booleans are logged
        // as 1 or 0.
        tracker.putInt(this.newStyle ? 1 : 0, "is_new_style");
        String shootWay = this.draft.editModel.shootWay;
        tracker.putString("shoot_way", shootWay);
        int isConverted = this.draft.publishEditModel.postPageModel.isDirectPublishByCC ? 1 : 0;
        tracker.putInt(isConverted, "is_cc_direct_post");
        tracker.putInt(this.draft.publishEditModel.postPageModel.isFromCC, "is_from_cc");
        String reason;
        PublishFailureReason fr = this.publishInfo.failureReason;
        // Checks run in priority order: no failure reason, then a server exception, then no space
        // left, then bad user network, then default. For example, a non-server failure whose cause
        // is both out of space and on a bad network reports no_space_left.
        if (fr == null) {
            reason = "null_cause";
        } else if (fr.isServerException) {
            reason = "api_error";
        } else {
            PublishException cause = fr.cause;
            boolean noSpace = false;
            if (cause != null && cause.isCauseByNoSpaceLeft()) {
                noSpace = true;
            }
            if (noSpace) {
                reason = "no_space_left";
            } else {
                cause = fr.cause;
                noSpace = false;
                if (cause != null && cause.isUserNetworkBad()) {
                    noSpace = true;
                }
                if (noSpace) {
                    reason = "user_network_bad";
                } else {
                    reason = "default";
                }
            }
        }
        tracker.putString("reason", reason);
        int canDirectPost = this.failMsg.ccNotAllowDirectPost ? 1 : 0;
        tracker.putInt(canDirectPost, "cc_not_allow_direct_post");
        EventTracker43.trackEventAll("publish_retry_show", tracker.params);
        return;
    }

    @Override
    public void onDismiss(boolean keepRecord, boolean keepDraft) {
        // All cleanup except the listener removal runs only while the dialog is still showing.
        if (this.publishDialog.isShowing()) {
            if (this.retryMode) {
                // In retry mode, a non-album draft always gets a dismiss event. An image album
                // gets one only if the panel was retried or keepDraft is set, so an album
                // dismissed without retrying and with keepDraft false posts nothing.
                if (!this.draft.isImageAlbum() || this.handled || keepDraft) {
                    ServiceLocator30.get().getPublishService().getRetryHelper();
                    InternalPublishServiceImpl.post(new PublishDismissEvent(this.draft));
                }
            } else if (!keepRecord) {
                ServiceLocator30.get().getPublishService().getRetryHelper().clear();
            }
            // Only release the draft when the panel was closed without retrying
            if (!this.handled && !keepDraft) {
                // keepDraft also blocks the release, even when the panel was not retried.
                UploadGuard.release(this.draft.getDraftKey());
            }
            DebugLog2.removeRecoverPath();
            ToolsLog.info("Publish | remove recover path by dismiss panel");
        }
        if (this.draftListener != null) {
            ServiceLocator30.get().getDraftService().getListenerRegistry().unregisterListener(this.draftListener);
            this.draftListener = null;
        }
    }

    /**
     * Both paths set handled and retryTriggered before dismissing with both flags false, so
     * onDismiss treats the panel as retried and does not release the draft. The dialog must be a
     * RetryDialog, or the cast throws.
     */
    public void retry() {
        String schema = this.publishDialog.getSchema();
        // A non-empty schema takes precedence: the route is opened instead of a retry, and no
        // publish_retry event is logged.
        if (StringParser.isNotEmpty(schema)) {
            this.handled = true;
            RetryDialog rd = (RetryDialog) this.publishDialog;
            rd.retryTriggered = true;
            this.publishDialog.dismiss(false, false);
            SmartRouter.buildRoute(this.context, schema).open();
            return;
        }

        this.handled = true;
        RetryDialog rd2 = (RetryDialog) this.publishDialog;
        rd2.retryTriggered = true;
        this.publishDialog.dismiss(false, false);
        EventParams7 tracker = new EventParams7();
        tracker.putString("action_type", "publish");
        tracker.putString("creation_id", this.draft.getCreationId());
        int isNewStyle = this.newStyle ? 1 : 0;
        tracker.putInt(isNewStyle, "is_new_style");
        tracker.putString("enter_from", "toast");
        EventTracker43.trackEventAll("publish_retry", tracker.params);
        // Both styles call the same retry helper. They differ in the static flag they set and the
        // code passed to the follow-up runnable: 56 for new style, 55 for old style. The follow-up
        // runs only when a worker exists, that is, outside retry mode.
        if (this.newStyle) {
            RetryTypeProvider.retriedNewStyle = true;
            ServiceLocator30.get().getPublishService().getRetryHelper().retry(this.context, this.draft, this.publishInfo.failureReason);
            BackgroundTaskRunner runner = this.backgroundWorker;
            if (runner != null) {
                PublishFailureReason reason = this.publishInfo.failureReason;
                Executor exec = runner.executor;
                ARunnableS81S0200000_15 task1 = new ARunnableS81S0200000_15(runner, reason, 56);
                exec.execute(task1);
            }
        } else {
            RetryTypeProvider.retriedOldStyle = true;
            ServiceLocator30.get().getPublishService().getRetryHelper().retry(this.context, this.draft, this.publishInfo.failureReason);
            BackgroundTaskRunner runner = this.backgroundWorker;
            if (runner != null) {
                PublishFailureReason reason = this.publishInfo.failureReason;
                Executor exec = runner.executor;
                ARunnableS81S0200000_15 task1 = new ARunnableS81S0200000_15(runner, reason, 55);
                exec.execute(task1);
            }
        }
        return;
    }
}
