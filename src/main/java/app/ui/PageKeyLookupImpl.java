/*
 * A fixed lookup: containsKey3 checks a newly created empty map, so it always returns false, and
 * matchSchema always returns NoMatchResult.INSTANCE whatever the schema.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class PageKeyLookupImpl implements PageKeyLookup {

    @Override
    public final boolean containsKey3(String key) {
        return new LinkedHashMap().containsKey(key);
    }

    @Override
    public final SchemaMatchResult matchSchema(String schema) {
        return NoMatchResult.INSTANCE;
    }
}
