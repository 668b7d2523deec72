/*
 * Creates the state holder and the presenter that a bulletin invite button delegates to.
 */
package app.ui;

import android.content.Context;

public interface InviteButtonFactory {
    BulletinButtonPresenter createPresenter(InviteButtonLifecycle lifecycleOwner);
    InviteButtonState createState(Context context);
}
