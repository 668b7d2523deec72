/*
 * Holds per-container policy state: the slot controller, template context, item source, lifecycle
 * registry, a readiness flag, a policy cache and a lazy value built by MainHandlerFactory3.
 */
package app.ui;

public final class PolicyHolder implements ComponentLayerProvider {

    public final DeferredValue2 feedDebugClearTask = LazyFactory2.lazy(new MainHandlerFactory3());

    public VideoItemSource<?> videoItemSource;

    public final PolicyCacheImpl policyCache = new PolicyCacheImpl();

    public SlotController policy;

    public FcpStandardTemplateContextWrapper templateContext;

    public boolean ready;

    public LifecycleVmRegistry lifecycleRegistry;

    /**
     * Returns the current controller, or null before one has been assigned.
     */
    @Override
    public final SlotController getContainer() {
        SlotController current = policy;
        if (current == null) {
            return null;
        }
        return current;
    }
}
