/*
 * Turns a list of setting models into UI component sections. For each model it looks up a resolver
 * by the model's exact class and lets that resolver build the sections. The static map starts with
 * a DefaultComponentResolver for six model types, and a page can override any of them through
 * PageParams.customItemModelBuilder. Resolution is recursive: DefaultComponentResolver calls back
 * into resolveComponentList for the children of a SettingGroup, so nested groups become nested
 * ListSections in source order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComponentRegistry {
    /**
     * Default resolvers keyed by model Class. Lookups use getClass(), so a subclass of a
     * registered type finds no entry unless it is registered itself.
     */
    public static final Map<Object, Resolver> factories = new LinkedHashMap<>();

    static {
        // Each type gets its own DefaultComponentResolver, which has no fields, so every instance
        // resolves a given model the same way.
        DefaultComponentResolver defaultComponentResolver = new DefaultComponentResolver();
        ((HashMap) factories).put(SectionGroup.class, (Resolver) defaultComponentResolver);
        DefaultComponentResolver defaultComponentResolver2 = new DefaultComponentResolver();
        ((HashMap) factories).put(SectionItem.class, (Resolver) defaultComponentResolver2);
        DefaultComponentResolver defaultComponentResolver3 = new DefaultComponentResolver();
        ((HashMap) factories).put(TextItem.class, (Resolver) defaultComponentResolver3);
        DefaultComponentResolver defaultComponentResolver4 = new DefaultComponentResolver();
        ((HashMap) factories).put(SettingGroup.class, (Resolver) defaultComponentResolver4);
        DefaultComponentResolver defaultComponentResolver5 = new DefaultComponentResolver();
        ((HashMap) factories).put(SpacerModel.class, (Resolver) defaultComponentResolver5);
        DefaultComponentResolver defaultComponentResolver6 = new DefaultComponentResolver();
        ((HashMap) factories).put(PromptModel.class, (Resolver) defaultComponentResolver6);
    }

    /**
     * Returns a new list of the sections produced for each model, in input order. A model with no
     * resolver, or whose resolver yields null, adds nothing, so an empty input gives an empty
     * list.
     */
    public static List resolveComponentList(PageParams pageParams, List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SettingSection settingSection = (SettingSection) it.next();
            // Lookup order: a resolver cached on the model wins, then the page's custom map, then
            // the defaults above.
            Resolver obj = settingSection.cachedResolver;
            if (obj == null) {
                Map<Object, Resolver> map = pageParams.customItemModelBuilder;
                obj = map != null ? map.get(settingSection.getClass()) : null;
                if (obj == null) {
                    obj = factories.get(settingSection.getClass());
                }
            }
            // A resolver that implements both interfaces contributes from both branches, its
            // single result first.
            if (obj instanceof SingleComponentResolver) {
                SingleComponentResolver singleComponentResolver = (SingleComponentResolver) obj;
                ComponentSection resolveComponent = singleComponentResolver != null ? singleComponentResolver.resolveComponent(pageParams, settingSection) : null;
                if (resolveComponent != null) {
                    arrayList.add(resolveComponent);
                }
            }
            if (obj instanceof ComponentResolver) {
                ComponentResolver componentResolver = (ComponentResolver) obj;
                List resolveComponents = componentResolver != null ? componentResolver.resolveComponents(pageParams, settingSection) : null;
                if (resolveComponents != null) {
                    arrayList.addAll(resolveComponents);
                }
            }
        }
        return arrayList;
    }
}
