/*
 * Lazily looks up a HierarchyData for the owner and returns null when none is found. When
 * hierarchyEnabled is set, it resolves a key from the class and key, falling back to
 * source_default_key, and searches the ability state store for a HierarchyDataHolder source.
 * Otherwise it asks the owner's supervisor lookup through resolveOrNull.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HierarchyDataFinder extends Lambda<Object> implements Function0<Object> {

    public final Class<Object> clazz;
    public final String key;
    public final AssemContextHolder owner;

    public HierarchyDataFinder(AssemContextHolder owner, Class<Object> clazz, String key) {
        super(0);
        this.owner = owner;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // The flag is read on every invoke, so changing it changes which store later lookups use.
        if (ExecutorProvider2.hierarchyEnabled) {
            AssemContextHolder context = owner;
            AbilityScopeProvider.checkContext(context);
            String realKey = KeyResolver.resolve(clazz, key);
            if (realKey == null) {
                realKey = "source_default_key";
            }
            SourceHolder sourceHolder = AbilityStateStore.findSource(context, realKey, HierarchyDataHolder.class, null);
            if (sourceHolder == null) {
                return null;
            }
            // A null holder, or a holder whose data is null, also gives null, the same as a
            // missing source.
            HierarchyDataHolder holder = (HierarchyDataHolder) sourceHolder.getSource();
            HierarchyData maybe = holder != null ? holder.hierarchyData : null;
            if (maybe != null) {
                return maybe;
            }
            return null;
        }
        AssemContextHolder holderOwner = owner;
        Class type = clazz;
        String lookupKey = key;
        return holderOwner.getSupervisor().getLookup().resolveOrNull(type, lookupKey);
    }
}
