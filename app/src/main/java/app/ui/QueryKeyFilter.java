/*
 * Predicate that accepts a "key=value" string when its key is in the given list; the key is the
 * text before the first '=', or the whole string if there is none, so "page=2" is tested as
 * "page".
 */
package app.ui;

import java.util.List;
import java.util.function.Predicate;

public final class QueryKeyFilter implements Predicate {
    public final List keys;

    public QueryKeyFilter(List keys) {
        this.keys = keys;
    }

    @Override
    public final boolean test(Object obj) {
        return this.keys.contains(((String) obj).split("=")[0]);
    }
}
