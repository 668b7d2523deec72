/*
 * Holds one TabHeaderView per instance. The view is built on first request through an overridable
 * factory hook and bound once to an optional, lazily created plugin.
 */
package app.ui;

public class LazyViewHolder2 {
    /**
     * Passes this holder to the provider, so a subclass's createPlugin decides the plugin. The
     * base class yields null.
     */
    public final DeferredValue2 pluginLazy = LazyFactory2.create(new LazyPluginProvider(this));

    public TabHeaderView cachedView;

    // Creates the view on first request and binds it to the plugin, if any.
    public final TabHeaderView getOrCreateView(ExploreViewFactory factory, ViewConfig3 config) {
        TabHeaderView view = cachedView;
        // Binding happens only on creation. Later calls return the cached view and never rebind,
        // even when given a different config.
        if (view == null) {
            view = createView(factory, config);
            cachedView = view;
            HeaderPlugin plugin = getPlugin();
            if (plugin != null) {
                plugin.bindView(view.getView(), config);
            }
        }
        return view;
    }

    public HeaderPlugin createPlugin() {
        return null;
    }

    public TabHeaderView createView(ExploreViewFactory factory, ViewConfig3 config) {
        return (TabHeaderView) factory.createView(config);
    }

    public final HeaderPlugin getPlugin() {
        return (HeaderPlugin) pluginLazy.getValue();
    }
}
