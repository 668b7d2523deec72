/*
 * Window attach listener that passes each attached view to AttachInfoRecomputeHelper.onAttached to
 * capture its reflection handles; detaching does nothing.
 */
package app.ui;

import android.view.View;

public final class AttachStateListener13 implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        AttachInfoRecomputeHelper.onAttached(view);
    }
}
