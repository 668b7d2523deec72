/*
 * Item holder that keeps a ToolbarCallback2 and builds its binding as an AiLiveItemHolder from
 * that callback, the lifecycle owner, the given dispatcher and the inherited views.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class CallbackViewHolder extends ToolbarItemHolder {

    public final ToolbarCallback2 callback;

    public CallbackViewHolder(LifecycleOwner lifecycleOwner, List<View> reusePool, ToolbarCallback2 callback) {
        super(lifecycleOwner, reusePool);
        this.callback = callback;
    }

    @Override
    public ToolbarItemHolder2 createBinding(ActionDispatcher8 bridge) {
        return new AiLiveItemHolder(callback, lifecycleOwner, bridge, views);
    }
}
