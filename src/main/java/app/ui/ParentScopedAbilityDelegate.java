/*
 * Property delegate that lazily builds one ParentScopedAbility for the given class from the owning
 * object's parent scopes and then caches it.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class ParentScopedAbilityDelegate<T> implements PropertyDelegate {

    public final Class<T> clazz;

    public ParentScopedAbility<T> cachedAbility;
    public ParentScopedAbilityDelegate(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParentScopedAbility<T> getAbility(Object thisRef) {
        if (thisRef instanceof ParentScopeProvider) {
            ParentScopeProvider provider = (ParentScopeProvider) thisRef;
            if (provider != null) {
                // Built from the first caller's scopes; every later call, even from a different
                // owner, gets that same instance.
                if (cachedAbility == null) {
                    this.cachedAbility = new ParentScopedAbility(clazz, provider.getParentScopes());
                }
                return cachedAbility;
            }
        }
        // Reached when the owner is not a ParentScopeProvider, including when it is null.
        throw new IllegalStateException("by lazyAbility() only work for the classes which annotation with @ParentScope.");
    }

    @NonNull
    @Override
    public Object getValue(Object thisRef, ReflectedProperty property) {
        // Delegates to getAbility, so the same rules and exception apply.
        return getAbility(thisRef);
    }
}
