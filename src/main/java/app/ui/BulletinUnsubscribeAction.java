/*
 * Four-argument callback that starts the unsubscribe coroutine for a bulletin. It reads the
 * context, the config and the completion function, and ignores the third argument.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinUnsubscribeAction extends FunctionReferenceBase implements FourArgCallback {
    public BulletinUnsubscribeAction(BulletinRouter bulletinRouter) {
        super(4, bulletinRouter, BulletinRouter.class, "unSubscribeBulletin", "unSubscribeBulletin(Landroid/content/Context;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteConfig;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteTracker;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override // app.ui.FourArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Context context = (Context) obj;
        BulletinInviteConfig config = (BulletinInviteConfig) obj2;
        Function1 function1 = (Function1) obj4;
        this.receiver.getClass();
        // With no lifecycle owner, the call returns without doing anything; a null config throws
        // here instead.
        LifecycleOwner lifecycleOwner = config.lifecycleOwner;
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            if (lifecycleScope != null) {
                // Runs on the IO dispatcher inside the owner's lifecycle scope, so the work is
                // cancelled when that lifecycle is destroyed; function1 is handed to the coroutine
                // rather than called here.
                CoroutineLauncher.launch(lifecycleScope, CoroutineDispatchers.ioDispatcher, null, new UnsubscribeBulletinCoroutine(context, config, function1, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
