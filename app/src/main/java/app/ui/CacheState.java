/*
 * Abstract base type for the cache state values; it declares no members.
 */
package app.ui;

public abstract class CacheState {
}
