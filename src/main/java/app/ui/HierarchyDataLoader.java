/*
 * Lazily fetches a HierarchyData that must exist, failing instead of returning null. When
 * hierarchyEnabled is set, it resolves the lookup key, using source_default_key when KeyResolver
 * gives null, and reads the HierarchyDataHolder source from the ability state store. If no data is
 * there, it throws IllegalArgumentException naming the owner. Otherwise it delegates to the
 * supervisor lookup's resolve.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HierarchyDataLoader extends Lambda<Object> implements Function0<Object> {

    public final Class<Object> clazz;
    public final String key;
    public final AssemContextHolder owner;

    public HierarchyDataLoader(AssemContextHolder owner, Class<Object> clazz, String key) {
        super(0);
        this.owner = owner;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        Object result;
        if (ExecutorProvider2.hierarchyEnabled) {
            AssemContextHolder context = owner;
            AbilityScopeProvider.checkContext(context);
            String realKey = KeyResolver.resolve(clazz, key);
            if (realKey == null) {
                realKey = "source_default_key";
            }
            SourceHolder sourceHolder = AbilityStateStore.findSource(context, realKey, HierarchyDataHolder.class, null);
            if (sourceHolder != null) {
                HierarchyDataHolder holder = (HierarchyDataHolder) sourceHolder.getSource();
                HierarchyData maybe = holder != null ? holder.hierarchyData : null;
                // A missing source, a null holder and a holder with null data all leave result
                // null and so reach the throw below.
                result = maybe != null ? maybe : null;
            } else {
                result = null;
            }
            AssemContextHolder target = owner;
            if (result != null) {
                return result;
            }
            throw new IllegalArgumentException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("No such hierarchyData on ").append(target).append(" or any of its parents")));
        }
        AssemContextHolder holderOwner = owner;
        Class type = clazz;
        String lookupKey = key;
        // This path calls resolve rather than resolveOrNull, so how a missing entry is reported is
        // left to the lookup.
        return holderOwner.getSupervisor().getLookup().resolve(type, lookupKey);
    }
}
