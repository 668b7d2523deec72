/*
 * Declares an empty, non-final class with no fields or methods; CacheImpl extends it.
 */
package app.ui;

public class CacheBase {
}
