/*
 * Default factory that makes a fresh InviteButtonState for each context, and a
 * BulletinButtonPresenter only for a BulletinInviteButton.
 */
package app.ui;

import android.content.Context;

public final class InviteButtonFactoryImpl implements InviteButtonFactory {
    @Override
    public final InviteButtonState createState(Context context) {
        return new InviteButtonState(context);
    }

    @Override
    public final BulletinButtonPresenter createPresenter(InviteButtonLifecycle lifecycle) {
        // Any other lifecycle type fails at once with IllegalStateException.
        if (!(lifecycle instanceof BulletinInviteButton)) {
            throw new IllegalStateException("BulletinInviteButton is not cast as any");
        }
        return new BulletinButtonPresenter((BulletinInviteButton) lifecycle);
    }
}
