/*
 * Dispatches search actions through a shared instance. It may first run cache initialization when
 * the registry is not initialized and a settings flag is nonzero.
 */
package app.ui;

public final class ProtectedDispatcher  extends app.ui.AbstractDispatcher {
    public static final ProtectedDispatcher instance = new ProtectedDispatcher();

    @Override // app.ui.EventDispatcher4
    public void dispatch(ActionItem action, ImmutableSearchData data) {
        if (!DispatchRegistry.initialized && ((Number) CompatSettings.flagValue.getValue()).intValue() != 0) {
            CacheInitializer.instance.initializeOnce();
        }
        // Repository initialization runs on every dispatch, whatever the flag or registry state.
        SearchSignalRepositoryInitializer.init(action, data);
    }
}
