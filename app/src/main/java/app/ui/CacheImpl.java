/*
 * Declares a final subclass of CacheBase with no members, constructed in CacheHolder12's static
 * initializer.
 */
package app.ui;

public final class CacheImpl extends CacheBase {
}
