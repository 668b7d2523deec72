/*
 * Resolves a requested type through the parent locator, which is built from the given context
 * owners. When that finds nothing and the type is an ExtraParamMarker, each host scope is searched
 * in list order, and the first non-null source found is returned.
 */
package app.ui;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CompositeAssemProvider extends ServiceLocator4 {
    /**
     * The host scopes used by the fallback, searched in list order; a null list turns the fallback
     * off.
     */
    public final List<SearchTreeEntry> hosts;

    @Override
    public final <T> T resolve(Class<T> cls) {
        Object result;
        Object source;
        Object found = super.resolve(cls);
        if (found == null) {
            List<SearchTreeEntry> list = this.hosts;
            Class<ExtraParamMarker> markerClass = ExtraParamMarker.class;
            // Only marker sources fall back to the host scopes
            if ((!markerClass.isAssignableFrom(cls)) || list == null) {
                result = null;
            } else {
                Iterator<SearchTreeEntry> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Each host is queried with no key. A missing binding, or one whose source
                        // is null, moves the search on to the next host, and running out of hosts
                        // gives null.
                        SourceBinding binding = SourceRegistry.findSource(it.next(), null, cls, null);
                        if (binding != null && (source = binding.getSource()) != null) {
                            return (T) source;
                        }
                    } else {
                        result = null;
                        break;
                    }
                }
            }
            return (T) result;
        }
        return (T) found;
    }

    public CompositeAssemProvider(List<? extends SearchTreeEntry> list, ProvidedContextsOwner... providedContextsOwnerArr) {
        super(Arrays.copyOf(providedContextsOwnerArr, providedContextsOwnerArr.length));
        this.hosts = (List<SearchTreeEntry>) list;
    }
}
