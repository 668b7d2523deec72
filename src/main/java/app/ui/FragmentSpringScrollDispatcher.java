/*
 * Forwards spring scroll events from a POI detail fragment to the spring-scroll ability registered
 * in that fragment's scope. The ability is looked up lazily on the first scroll and cached in the
 * ValueBox passed in, so instances built with the same box share the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher$IPoiDetailSpringScrollAbility;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

public final class FragmentSpringScrollDispatcher implements SpringScrollListener {
    public final PoiDetailSlashFragment fragment;

    public FragmentSpringScrollDispatcher(ValueBox<ContainerEventDispatcher$IPoiDetailSpringScrollAbility> holder, PoiDetailSlashFragment fragment) {
        this.ability = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(int delta, int offset, boolean animate) {
        // While the cache is null, every scroll repeats the lookup until an ability is found.
        if (ability.element == null) {
            ability.element = AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), ContainerEventDispatcher$IPoiDetailSpringScrollAbility.class, null);
        }
        ContainerEventDispatcher$IPoiDetailSpringScrollAbility target = ability.element;
        if (target != null) {
            // Only delta is passed on; offset and animate are dropped.
            target.onSpringScroll(delta);
        }
    }

    public final ValueBox<ContainerEventDispatcher$IPoiDetailSpringScrollAbility> ability;
}
