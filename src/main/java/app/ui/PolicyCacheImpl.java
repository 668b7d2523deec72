/*
 * Resolves policy actions by tag through the static TagPolicyRegistry providers, invoking the
 * matching provider with the scope; a tag with no provider yields null.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class PolicyCacheImpl implements PolicyCache<WeakReference<FcpStandardTemplateContextWrapper>> {

    public final Map<String, PolicyAction> entries = new ConcurrentHashMap<>();

    @Override
    public final void clear() {
        entries.clear();
    }

    @Override
    public final PolicyAction resolve(Object scope, String tag) {
        TagPolicyRegistry policyRegistry = TagPolicyRegistry.INSTANCE;
        policyRegistry.getClass();
        // The provider is invoked again on every call, so repeated lookups for one tag may return
        // different action instances.
        Function1 policyProvider = TagPolicyRegistry.policyProviders.get(tag);
        PolicyAction invoke;
        if (policyProvider != null) {
            invoke = (PolicyAction) policyProvider.invoke(scope);
        } else {
            invoke = null;
        }
        return invoke;
    }
}
