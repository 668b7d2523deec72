/*
 * Presents several string providers as one source by joining their lists. The collection passed in
 * is kept as is, not copied, so providers added or removed later show up on the next getAll call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeStringSource implements StringSource {
    public final Collection<StringProvider> provider;
    /**
     * The unchecked cast only widens the element type; the caller's collection object itself
     * becomes the field.
     */
    public CompositeStringSource(Collection<? extends StringProvider> provider) { this.provider = (Collection<StringProvider>) provider; }

    @Override
    public final List<String> getAll() {
        // A new list is built on every call, in the collection's iteration order, keeping
        // duplicates; no providers yields an empty list.
        ArrayList<String> result = new ArrayList<>();
        Iterator<StringProvider> it = provider.iterator();
        while (it.hasNext()) {
            result.addAll(it.next().getStrings());
        }
        return result;
    }
}
