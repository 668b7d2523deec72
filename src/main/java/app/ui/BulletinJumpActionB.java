/*
 * Four-argument callback that behaves the same as BulletinJumpAction: it opens the bulletin board
 * through BulletinRouter.openBulletin and uses only the first and third arguments.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;

public final class BulletinJumpActionB extends FunctionReferenceBase implements FourArgCallback {
    public BulletinJumpActionB(BulletinRouter bulletinRouter) {
        super(4, bulletinRouter, BulletinRouter.class, "jumpToBulletin", "jumpToBulletin(Landroid/content/Context;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteConfig;Lcom/ss/android/ugc/aweme/bulletin/BulletinInviteTracker;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override // app.ui.FourArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Context context = (Context) obj;
        // A null tracker is allowed here; openBulletin then sends null route params and empty
        // event fields.
        ActionState2 tracker = (ActionState2) obj3;
        // Fails with NullPointerException when the bound receiver is null.
        this.receiver.getClass();
        BulletinRouter.openBulletin(context, tracker);
        return Unit.INSTANCE;
    }
}
