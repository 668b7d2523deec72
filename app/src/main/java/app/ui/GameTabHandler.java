/*
 * Lifecycle callbacks a game tab's handler receives: container binding, show and hide, foreground
 * and background, and destruction.
 */
package app.ui;

import android.view.ViewGroup;

public interface GameTabHandler {

    void bindContainer(ViewGroup viewGroup);

    void onDestroy();

    void onEnterBackground();

    void onEnterForeground();

    void onHide();

    void onShow();
}
