/*
 * Declares DiskCacheFactory as a final class with no members.
 */
package app.ui;

public final class DiskCacheFactory {
}
