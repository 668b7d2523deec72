/*
 * Parameters stored with a cache entry. They expose the preload key and test whether a request
 * matches.
 */
package app.ui;

public interface CacheEntryMatcher {
    CoHostPreloadConfig getKey();

    boolean matches(CoHostInviteListRequestParam coHostInviteListRequestParam);
}
