/*
 * Empty generic marker interface over a key type; it declares no methods.
 */
package app.ui;

public interface CacheKey4<Key> {
}
