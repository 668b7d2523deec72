/*
 * Coroutine body that ends goEditPage's observe job by dismissing the host's loading dialog, then
 * either finishing or opening the video edit page. When shouldGoEdit is false the host's
 * onFinished runs. Otherwise, if the activity is still alive, edit-page layouts are preloaded and
 * the edit scene is opened for result, both with the intent's extras. The go-edit path never calls
 * onFinished.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.autocutanchor.AutoCutAnchorMediaProcessImpl$goEditPage$observeJob$1$3", f = "AutoCutAnchorMediaProcessImpl.kt", l = {}, m = "invokeSuspend")
public final class GoEditPageJob3 extends SuspendLambda implements Function2 {

    public final AutoCutAnchorMediaProcessImpl host;
    // Chooses between finishing the host and navigating to the edit page.
    public final boolean shouldGoEdit;
    public final Activity activity;
    public final Intent intent;

    public GoEditPageJob3(AutoCutAnchorMediaProcessImpl host, boolean shouldGoEdit, Activity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.shouldGoEdit = shouldGoEdit;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same host, flag, activity and intent.
        return new GoEditPageJob3(host, shouldGoEdit, activity, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((GoEditPageJob3) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The dialog is dismissed on every path, before the branch.
        host.dismissLoadingDialog();
        if (!shouldGoEdit) {
            host.onFinished();
            TraceLogger.end("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$3");
            return Unit.INSTANCE;
        }
        // A finishing or destroyed activity makes the navigation path do nothing, and onFinished
        // is not called for it either.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ILayoutPreloadServiceForEditPage service = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage.class);
            Bundle preloadExtras = null;
            try {
                // Extras are read separately for preload and navigation; an exception in either
                // read yields a null bundle for that call only.
                preloadExtras = intent.getExtras();
            } catch (Exception e) {
                // fall back to null extras
            }
            // The layout preload is requested before the edit page is opened.
            service.preloadLayoutFiles(activity, preloadExtras);
            Bundle editExtras = null;
            try {
                editExtras = intent.getExtras();
            } catch (Exception e) {
                // fall back to null extras
            }
            SceneRouter.openVideoEditForResult(activity, editExtras);
        }
        TraceLogger.end("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$3");
        return Unit.INSTANCE;
    }
}
