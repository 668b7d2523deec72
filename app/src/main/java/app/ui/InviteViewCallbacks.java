/*
 * Callback set covering an invite view's lifecycle, retry and invite actions.
 */
package app.ui;

import android.view.View;

public interface InviteViewCallbacks {
    void onComplete();

    void onDismiss();

    void onInviteAction(String str, String str2);

    void onRetry();

    void onStart();

    void onViewReady(View view);
}
