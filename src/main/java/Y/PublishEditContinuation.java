/*
 * Takes the prepared media for a publish-edit step and opens the next screen with it, optionally
 * reporting how long preparation took. Layout 0 takes a Pair of canvas data and video data,
 * navigates through PublishRouter, then dismisses any open dialogs. Layout 1 takes an image data
 * wrapper and opens the next page through the external service, handing the loading views to a
 * PageFinishDismisser. The constructor places the edit model and the two ValueBox holders in the
 * three capture slots in the order each body reads them, so the layout given to the constructor
 * decides which body can read them correctly.
 */
package Y;

import X.Continuation;
import X.DialogUtils2;
import X.FlowCollector;
import X.ForwardCanvasDataWrapper;
import X.ForwardImageDataWrapper;
import X.ForwardIntentFactory;
import X.HostActivity;
import X.LoadingIndicator;
import X.OnThisDayTracker;
import X.PageFinishDismisser;
import X.PublishRouter;
import X.TuxDialogHelper;
import X.ValueBox;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ability.IOpenPhotoNextService;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;
import kotlin.Unit;

public class PublishEditContinuation implements FlowCollector {
    // Selects which emit body handles the collected value.
    public final int $$layoutId;
    /**
     * When true, each emit reports the time elapsed since startTime together with reportValue.
     */
    public boolean reportEnabled;
    /**
     * Subtracted from System.currentTimeMillis, so it must be a millisecond timestamp from the
     * same clock.
     */
    public long startTime;
    public int reportValue;
    public Object context;
    public Object firstCapture;
    public Object secondCapture;
    public Object thirdCapture;

    public PublishEditContinuation(int reportValue, long startTime, Context context, VideoPublishEditModel videoPublishEditModel, ValueBox firstRef, ValueBox secondRef, boolean reportEnabled, int layoutId) {
        this.$$layoutId = layoutId;
        // Layout 0 stores the model first and the two holders after it; every other layout stores
        // the holders first and the model last, matching what emitNavigate and emitGotoNextPage
        // read.
        switch (layoutId) {
            case 0:
                this.reportEnabled = reportEnabled;
                this.reportValue = reportValue;
                this.startTime = startTime;
                this.context = context;
                firstCapture = videoPublishEditModel;
                secondCapture = firstRef;
                thirdCapture = secondRef;
                return;
            default:
                this.reportEnabled = reportEnabled;
                this.reportValue = reportValue;
                this.startTime = startTime;
                this.context = context;
                firstCapture = firstRef;
                secondCapture = secondRef;
                thirdCapture = videoPublishEditModel;
                return;
        }
    }

    public static final Object emitNavigate(PublishEditContinuation publishEditContinuation, Object obj, Continuation continuation) {
        ForwardCanvasDataWrapper canvasDataWrapper;
        Pair pair = (Pair) obj;
        if (publishEditContinuation.reportEnabled) {
            OnThisDayTracker onThisDayTracker = OnThisDayTracker.INSTANCE;
            // Elapsed time is now minus startTime; for example, a startTime of 1000 and a current
            // time of 1750 give 750 ms.
            long currentTimeMillis = System.currentTimeMillis() - publishEditContinuation.startTime;
            int i = publishEditContinuation.reportValue;
            onThisDayTracker.getClass();
            OnThisDayTracker.reportDownloadPerformance(0, 0, i, currentTimeMillis, "edit", "");
        }
        ForwardIntentFactory forwardIntentFactory = ForwardIntentFactory.INSTANCE;
        Context context = (Context) publishEditContinuation.context;
        Object first = pair.getFirst();
        Object second = pair.getSecond();
        // The pair must hold a ForwardCanvasDataWrapper first and a CanvasVideoData second, or the
        // casts fail.
        canvasDataWrapper = (ForwardCanvasDataWrapper) first;
        CanvasVideoData canvasVideoData = (CanvasVideoData) second;
        forwardIntentFactory.getClass();
        // The intent is built from the canvas data, the video data and the edit model, and
        // navigation starts before any dialog is dismissed.
        PublishRouter.getInstance().navigate(context, ForwardIntentFactory.createForwardIntent(context, canvasDataWrapper, canvasVideoData, (VideoPublishEditModel) publishEditContinuation.firstCapture));
        // The holders may be empty. Each non-null dialog is dismissed and followed by
        // ForwardIntentFactory.resetState, so when both are present resetState runs twice.
        Dialog dialog = (Dialog) ((ValueBox) publishEditContinuation.secondCapture).element;
        if (dialog != null) {
            DialogUtils2.dismissDialog(dialog);
            ForwardIntentFactory.resetState();
        }
        CreativeLoadingDialog creativeLoadingDialog = (CreativeLoadingDialog) ((ValueBox) publishEditContinuation.thirdCapture).element;
        if (creativeLoadingDialog != null) {
            creativeLoadingDialog.dismiss();
            ForwardIntentFactory.resetState();
        }
        return Unit.INSTANCE;
    }

    /**
     * The value is cast to ForwardImageDataWrapper in both branches; only the timing report
     * depends on reportEnabled.
     */
    public static final Object emitGotoNextPage(PublishEditContinuation publishEditContinuation, Object obj, Continuation continuation) {
        ForwardImageDataWrapper imageDataWrapper;
        if (publishEditContinuation.reportEnabled) {
            imageDataWrapper = (ForwardImageDataWrapper) obj;
            OnThisDayTracker onThisDayTracker = OnThisDayTracker.INSTANCE;
            long currentTimeMillis = System.currentTimeMillis() - publishEditContinuation.startTime;
            int i = publishEditContinuation.reportValue;
            onThisDayTracker.getClass();
            OnThisDayTracker.reportDownloadPerformance(0, 0, i, currentTimeMillis, "edit", "");
        } else {
            imageDataWrapper = (ForwardImageDataWrapper) obj;
        }
        ForwardIntentFactory forwardIntentFactory = ForwardIntentFactory.INSTANCE;
        Context context = (Context) publishEditContinuation.context;
        // The holders' contents are read before navigation and passed to the PageFinishDismisser.
        LoadingIndicator loadingIndicator = (LoadingIndicator) ((ValueBox) publishEditContinuation.firstCapture).element;
        CreativeLoadingDialog creativeLoadingDialog = (CreativeLoadingDialog) ((ValueBox) publishEditContinuation.secondCapture).element;
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) publishEditContinuation.thirdCapture;
        forwardIntentFactory.getClass();
        Bundle bundle = ForwardIntentFactory.createNextPageBundle(context, imageDataWrapper, videoPublishEditModel);
        // The service is looked up on each emit rather than kept.
        IOpenPhotoNextService openGotoNextService = ((IExternalService) ServiceManager.get().getService(IExternalService.class)).openGotoNextService();
        HostActivity resolveActivity = TuxDialogHelper.resolveActivity(context);
        // If no activity can be resolved from the context, nothing is opened and an
        // IllegalArgumentException is thrown.
        if (resolveActivity != null) {
            openGotoNextService.gotoNextPage(resolveActivity, false, bundle, imageDataWrapper.imagePath, new PageFinishDismisser(loadingIndicator, creativeLoadingDialog));
            // The holders are read again after gotoNextPage, and resetState runs once for each
            // holder that is not empty.
            if (((ValueBox) publishEditContinuation.firstCapture).element != null) {
                ForwardIntentFactory.resetState();
            }
            if (((ValueBox) publishEditContinuation.secondCapture).element != null) {
                ForwardIntentFactory.resetState();
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Returns null for other $$layoutId values.
     */
    @Override
    public final Object emit(Object emit, Continuation continuation) {
        switch (this.$$layoutId) {
            case 0:
                return emitNavigate(this, emit, continuation);
            case 1:
                return emitGotoNextPage(this, emit, continuation);
            default:
                return null;
        }
    }
}
