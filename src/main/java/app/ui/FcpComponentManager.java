/*
 * Keeps a registry of FcpComponents keyed by component type, at most one per type, and fans
 * unbind, pause, params and active calls out to every registered component. Every method reaches
 * the map through getComponents, and the map is a ConcurrentHashMap, so registration and iteration
 * can overlap without ConcurrentModificationException. Clearing and unbinding are separate steps:
 * clearComponents drops entries without unbinding them.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public final class FcpComponentManager implements BottomBarLayoutProvider {

    /**
     * Wraps ComponentMapFactory through LazyCreator; getComponents reads the map through getValue.
     */
    public final LazyValueHolder<ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>>> components = LazyCreator
            .createLazy(new ComponentMapFactory());

    @Override
    public final Map<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> getAssemblerMap() {
        // The registry is exposed under the layout-provider interface as the assembler map.
        return getComponents();
    }

    @Override
    public final List<String> getTagKeys() {
        // First collects each component's tag-node map, then merges all of their keys into one
        // list.
        Collection<FcpComponent<? extends FcpNodeProtocol>> allComponents = getComponents().values();
        List<Map<String, ? extends FcpNodeProtocol>> allTagNodeMap = new ArrayList<>(
                IterableUtils.collectionSizeOrDefault(allComponents, 10));

        for (FcpComponent<? extends FcpNodeProtocol> fcpComponent : allComponents) {
            Map<String, ? extends FcpNodeProtocol> tagNodes = fcpComponent.getTagNodes();
            allTagNodeMap.add(tagNodes);
        }
        List<String> keys = new ArrayList<>();

        for (Map<String, ? extends FcpNodeProtocol> map : allTagNodeMap) {
            MutableCollectionUtils.addAllTo(map.keySet(), keys);
        }
        // The keys pass through toSet and sortedList before the returned list is built.
        return ListUtils.toList(ListUtils.sortedList(ListUtils.toSet(keys)));
    }

    public final ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> getComponents() {
        return this.components.getValue();
    }

    public final void clearComponents() {
        // Removes registrations only; components are not unbound or paused here.
        getComponents().clear();
    }

    public final void unBindAll() {
        // ConcurrentHashMap iteration is weakly consistent, so a component registered during the
        // loop may or may not be unbound.
        for (FcpComponent<? extends FcpNodeProtocol> value : getComponents().values()) {
            value.unBind();
        }
    }

    public final void dispatchPause() {
        ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> componentMap = getComponents();
        int size = componentMap.size();

        ArrayList<Unit> arrayList = new ArrayList<Unit>(size);
        for (Map.Entry<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> entry : componentMap.entrySet()) {
            FcpComponent<? extends FcpNodeProtocol> value = entry.getValue();
            // Components are paused in the map's iteration order, which ConcurrentHashMap does not
            // define.
            value.onPause();
            arrayList.add(Unit.INSTANCE);
        }
    }

    public final void dispatchParams(VideoItemParams videoItemParams) {
        ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> componentMap = getComponents();
        int size = componentMap.size();

        ArrayList<Unit> arrayList = new ArrayList<Unit>(size);
        for (Map.Entry<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> entry : componentMap.entrySet()) {
            FcpComponent<? extends FcpNodeProtocol> value = entry.getValue();
            // Every registered component receives the same params object.
            value.updateParams(videoItemParams);
            arrayList.add(Unit.INSTANCE);
        }
    }

    public final void dispatchActive(boolean active) {
        ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> componentMap = getComponents();
        int size = componentMap.size();

        ArrayList<Unit> arrayList = new ArrayList<Unit>(size);
        for (Map.Entry<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> entry : componentMap.entrySet()) {
            FcpComponent<? extends FcpNodeProtocol> value = entry.getValue();
            // The flag is passed unchanged to each component.
            value.setActive(active);
            arrayList.add(Unit.INSTANCE);
        }
    }

    public final void register(FcpComponent<? extends FcpNodeProtocol> component) {
        // Keyed by the component's own type: a second component of that type replaces the first
        // without unbinding it, and a null type makes ConcurrentHashMap throw
        // NullPointerException.
        getComponents().put(component.getComponentType(), component);
    }
}
