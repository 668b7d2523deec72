/*
 * Drives an item holder's lifecycle registry from its view's window attachment. Attach moves the
 * registry to RESUMED and detach moves it back to CREATED. The stored position only labels the
 * debug log lines.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

public final class AttachStateListener15 implements View.OnAttachStateChangeListener {
    public final int position;
    public final ToolbarItemHolder3 holder;

    public AttachStateListener15(int index, ToolbarItemHolder3 itemHolder) {
        this.position = index;
        this.holder = itemHolder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        ToolsLog.debug(ToolbarScene.LOG_MODULE,
                "ToolbarItemHolder",
                "onViewAttachedToWindow,"+position);
        // The flag is true only for the duration of the state change, so observers notified
        // synchronously by the registry during that call can tell the transition came from
        // attachment.
        holder.windowAttached = true;
        holder.registry.setCurrentState(Lifecycle.State.RESUMED);
        holder.windowAttached = false;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ToolsLog.debug(
                ToolbarScene.LOG_MODULE,
                "ToolbarItemHolder",
                "onViewDetachedFromWindow,"+position
        );
        holder.registry.setCurrentState(Lifecycle.State.CREATED);
    }
}
