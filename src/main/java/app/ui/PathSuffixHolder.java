/*
 * Holds the deferred SUFFIX string that PageUrlBuilder puts after the prefix, created from
 * ArrayLookup.getEntry(302).
 */
package app.ui;

public final class PathSuffixHolder {

    public static final DeferredValue2<String> SUFFIX = LazyFactory2.createValue(ArrayLookup.getEntry(302));
}
