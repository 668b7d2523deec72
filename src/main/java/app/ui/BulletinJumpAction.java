/*
 * Four-argument callback that opens the bulletin board through the static
 * BulletinRouter.openBulletin, reading only the context and tracker arguments.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;

public final class BulletinJumpAction extends FunctionReferenceBase implements FourArgCallback {
    public BulletinJumpAction(BulletinRouter bulletinRouter) {
        super(4, bulletinRouter, BulletinRouter.class, "jumpToBulletin", "jumpToBulletin(Landroid/content/Context;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteConfig;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteTracker;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override // app.ui.FourArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Context context = (Context) obj;
        // A null third argument passes the cast, and the route params then become null.
        ActionState2 tracker = (ActionState2) obj3;
        // Throws NullPointerException if no receiver was bound, before any navigation happens.
        this.receiver.getClass();
        BulletinRouter.openBulletin(context, tracker);
        return Unit.INSTANCE;
    }
}
