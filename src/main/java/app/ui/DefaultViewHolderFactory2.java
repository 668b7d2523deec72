package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.event.ToolbarItemConfig;

import java.util.List;

/**
 * Factory that ignores the key and always creates a new plain ToolbarItemHolder for the given
 * lifecycle owner and reuse pool.
 */
public final class DefaultViewHolderFactory2 implements ViewHolderFactory6<ToolbarItemConfig, ToolbarAction2> {

    @Override
    public StateActionHandler<ToolbarItemConfig, ToolbarAction2> create(KeyedState<? extends ToolbarItemConfig> key, LifecycleOwner owner, List<View> reusePool) {
        return new ToolbarItemHolder(owner, reusePool);
    }
}
