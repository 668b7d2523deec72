/*
 * Factory that ignores the key and returns a new CallbackViewHolder on each call. Every holder it
 * creates shares the single callback given to the constructor, paired with the caller's owner and
 * reuse pool.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.event.ToolbarItemConfig;

import java.util.List;

public final class CallbackViewHolderFactory implements ViewHolderFactory6<ToolbarItemConfig, ToolbarAction2>{

    public final ToolbarCallback2 callback;

    public CallbackViewHolderFactory(ToolbarCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public StateActionHandler<ToolbarItemConfig, ToolbarAction2> create(
            KeyedState<? extends ToolbarItemConfig> key,
            LifecycleOwner owner,
            List<View> reusePool) {
        return new CallbackViewHolder(owner, reusePool, callback);
    }
}
