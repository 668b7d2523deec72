/*
 * Ties a kit view's user-follow subscription to window attachment. Attaching subscribes; detaching
 * removes this listener from the kit view's root and drops the kit view reference.
 */
package app.ui;

import android.view.View;

public final class KitViewAttachListener implements View.OnAttachStateChangeListener {

    public static final int DEFAULT_VALUE = 0;

    public KitView kitViewRef;

    public KitViewAttachListener(KitView kitView) {
        this.kitViewRef = kitView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        KitView kitView = this.kitViewRef;
        if (kitView != null) {
            UserFollowSubscriber.subscribeUserFollowStatus(kitView);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        KitView kitView = this.kitViewRef;
        if (kitView != null) {
            View kitViewRoot = kitView.getView();
            if (kitViewRoot != null) {
                kitViewRoot.removeOnAttachStateChangeListener(this);
            }
        }
        // With the reference cleared, any later attach or detach callback does nothing.
        this.kitViewRef = null;
    }
}
