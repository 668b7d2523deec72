/*
 * Abstract contract for building feature logic containers and reaching the components they manage.
 * It has three creation variants: plain, with a slot visibility and version, and a list variant
 * fed by a LiveDataSourceAdapter. It also offers component lookup as a list or by marker type, the
 * container builder and base DI container, and a release call.
 */
package app.ui;

import com.bytedance.als.FeatureAlsLogicContainer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class FeatureAlsFactory {

    public abstract FeatureAlsLogicContainer createFeatureLogic(String logicId, ComponentScope scope, LiveDataSource observers, Class subscribers, Class events, Function1 block);
    /**
     * Same inputs as createFeatureLogic, plus an id class, a version number and a SlotVisibility.
     */
    public abstract FeatureAlsLogicContainer createFeatureLogicWithVisibility(String logicId, ComponentScope scope, LiveDataSource observers, Class subscribers, Class events, Class id, int version, SlotVisibility visibility, Function1 block);
    /**
     * The list variant takes an adapter in place of a plain LiveDataSource, and an int id in place
     * of a Class id.
     */
    public abstract FeatureAlsLogicContainer createListFeatureLogic(String logicId, ComponentScope scope, LiveDataSourceAdapter observers, Class subscribers, Class events, int id, SlotVisibility visibility, Function1 block);
    public abstract List<BaseComponent2<?>> getComponents();
    public abstract <T extends ComponentMarker> T getComponent(Class<T> componentType);
    public abstract ServiceRegistry14 getContainerBuilder();
    public abstract DiContainer getDiContainerBase();
    public abstract void release();
}
