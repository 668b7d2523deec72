/*
 * When the target view detaches, removes an ExpandedTouchDelegate4 from its TouchDelegateGroup,
 * clears the group's active delegate if it was that one, and then unregisters itself so it fires
 * at most once.
 */
package app.ui;

import android.view.View;

public final class DetachCleanupListener3 implements View.OnAttachStateChangeListener {

    public final TouchDelegateGroup group;
    public final ExpandedTouchDelegate4 delegate;

    public DetachCleanupListener3(TouchDelegateGroup group, ExpandedTouchDelegate4 delegate) {
        this.group = group;
        this.delegate = delegate;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.group.delegates.remove(this.delegate);
        if (this.group.activeDelegate == this.delegate) {
            this.group.activeDelegate = null;
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
