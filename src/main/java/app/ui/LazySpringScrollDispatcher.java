/*
 * Sends spring scroll events to the spring-scroll ability found under a SearchTreeEntry host. The
 * ability is resolved on first use and cached in the ValueBox passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher$IPoiDetailSpringScrollAbility;

public final class LazySpringScrollDispatcher implements SpringScrollListener {
    @Override
    public final void onScroll(int orientation, int delta, boolean isImmediate) {
        if (ability.element == null) {
            // With a null host the lookup yields null, so it is retried on each later scroll.
            ability.element = host != null
                    ? AbilityRegistry.getAbility(host, ContainerEventDispatcher$IPoiDetailSpringScrollAbility.class, null)
                    : null;
        }
        ContainerEventDispatcher$IPoiDetailSpringScrollAbility target = ability.element;
        if (target != null) {
            // Only the first argument is forwarded; delta and isImmediate are dropped.
            target.onSpringScroll(orientation);
        }
    }

    public final ValueBox<ContainerEventDispatcher$IPoiDetailSpringScrollAbility> ability;

    public final SearchTreeEntry host;

    /**
     * Stores the shared cache box and the host used for lookups.
     */
    public LazySpringScrollDispatcher(ValueBox<ContainerEventDispatcher$IPoiDetailSpringScrollAbility> ref, SearchTreeEntry host) {
        this.ability = ref;
        this.host = host;
    }
}
