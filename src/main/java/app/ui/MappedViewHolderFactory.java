package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.event.ToolbarItemConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses a holder factory per state key from a map that callers fill. It falls back to a plain
 * ToolbarItemHolder when no factory is registered.
 */
public final class MappedViewHolderFactory implements ViewHolderFactory6<ToolbarItemConfig, ToolbarAction2> {

    public final Map<KeyedState<ToolbarItemConfig>, ViewHolderFactory6<
            ToolbarItemConfig, ToolbarAction2>> factories = new LinkedHashMap<>();

    @Override
    public StateActionHandler<ToolbarItemConfig, ToolbarAction2> create(
            KeyedState<? extends ToolbarItemConfig> key, LifecycleOwner owner, List<View> reusePool
    ) {
        // Lookup relies on the key's equals and hashCode. For example, a key mapped to
        // SectionViewHolderFactory yields an InteractiveViewHolder, while an unmapped key skips to
        // the fallback.
        ViewHolderFactory6<ToolbarItemConfig, ToolbarAction2> factory6 = factories.get(key);
        StateActionHandler<ToolbarItemConfig, ToolbarAction2> answer = null;
        if (factory6 != null) {
            answer = factory6.create(key,owner,reusePool);
            if (answer != null) return answer;
        }
        // Also reached when a registered factory returns null, so callers never get null from this
        // method.
        return new ToolbarItemHolder(owner, reusePool);
    }
}
