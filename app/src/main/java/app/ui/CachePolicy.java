/*
 * Declares an empty abstract base type that cache entry policies extend.
 */
package app.ui;

public abstract class CachePolicy {
}
