/*
 * Holds the deferred PREFIX string that PageUrlBuilder puts first in page paths, created from
 * ArrayLookup.getEntry(301).
 */
package app.ui;

public final class PathPrefixHolder {

    public static final DeferredValue2<String> PREFIX = LazyFactory2.createValue(ArrayLookup.getEntry(301));
}
