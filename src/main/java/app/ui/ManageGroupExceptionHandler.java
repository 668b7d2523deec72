/*
 * Coroutine exception handler that ignores the failing context and throwable. It posts one
 * runnable to the main thread, built from the stored WhoCanJoinDialogHolder, the activity and the
 * value 40.
 */
package app.ui;

import android.app.Activity;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import Y.ARunnableS68S0200000_2;

public final class ManageGroupExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final WhoCanJoinDialogHolder host;
    public final Activity activity;

    /**
     * The key passed to super is what the coroutine context uses to look this handler up.
     */
    public ManageGroupExceptionHandler(ExceptionHandlerKey key, WhoCanJoinDialogHolder whoCanJoinDialogHolder, HostActivity activity) {
        super(key);
        this.host = whoCanJoinDialogHolder;
        this.activity = activity;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        AvatarThreadUtil.postMainThread(new ARunnableS68S0200000_2(this.host, this.activity, 40));
    }
}
