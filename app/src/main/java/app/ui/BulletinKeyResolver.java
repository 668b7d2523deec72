/*
 * Interface with one method that maps a string to an int index.
 */
package app.ui;

public interface BulletinKeyResolver {
    int resolveIndex(String str);
}
