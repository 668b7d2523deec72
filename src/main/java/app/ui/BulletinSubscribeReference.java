/*
 * Callable reference that binds four arguments to the router's subscribeBulletin signature. invoke
 * casts its arguments in the order context, config, tracker, callback. It then launches a
 * subscription coroutine on the IO dispatcher inside the lifecycle scope of the config's lifecycle
 * owner. Because the coroutine is tied to that scope, it is cancelled when the owner's lifecycle
 * is destroyed. When the config has no owner, nothing is launched.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinSubscribeReference extends FunctionReferenceBase implements FourArgCallback {
    public BulletinSubscribeReference(BulletinRouter bulletinRouter) {
        // Arity 4 and the method signature describe the referenced router method, and the router
        // passed in becomes the bound receiver.
        super(4, bulletinRouter, BulletinRouter.class, "subscribeBulletin", "subscribeBulletin(Landroid/content/Context;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteConfig;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteTracker;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override // app.ui.FourArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Function1 function1 = (Function1) obj4;
        BulletinInviteTracker bulletinInviteTracker = (BulletinInviteTracker) obj3;
        BulletinInviteConfig bulletinInviteConfig = (BulletinInviteConfig) obj2;
        Context context = (Context) obj;
        LifecycleOwner lifecycleOwner = bulletinInviteConfig.lifecycleOwner;
        // Without a lifecycle owner, the method returns Unit without subscribing, and the callback
        // is not called from here.
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            if (lifecycleScope != null) {
                CoroutineLauncher6.launch(lifecycleScope, CoroutineDispatchers.ioDispatcher, null, new SubscribeBulletinCoroutine(context, bulletinInviteConfig, bulletinInviteTracker, function1, null), 2);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
