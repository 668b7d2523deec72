/*
 * Base item source that builds an ActionRegistry5 bound to the lifecycle owner during
 * construction. It hands the registry to subclasses through initHolder before storing it. Both
 * holder getters return that same registry, and onBindHolder is sealed as a no-op.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.ext.adapter.JediViewHolder;

import java.util.Map;

public abstract class BaseHolderComponent<T> extends ItemSource6<T> {
    public final Map<String, Object> params;
    public final ActionRegistry5<JediViewHolder> holder;

    @Override
    public final void onBindHolder(ActionRegistry5 holder) {
    }

    @Override
    public final ActionRegistry5 getHolder() {
        return this.holder;
    }

    @Override
    public final ActionRegistry5<JediViewHolder> getPageHolder() {
        return this.holder;
    }

    public abstract void initHolder(ActionRegistry5 actionRegistry5);

    public BaseHolderComponent(LifecycleOwner lifecycleOwner, ItemComparator<T> comparator, ItemSourceConfig config, Map<String, ? extends Object> params) {
        super(lifecycleOwner, comparator, config);
        this.params = (Map<String, Object>) params;
        ActionRegistry5 registry = new ActionRegistry5<>(lifecycleOwner);
        // initHolder runs inside this constructor, so fields a subclass sets in its own
        // constructor are still unset; only params, assigned just above, is ready to use.
        initHolder(registry);
        this.holder = registry;
    }
}
