/*
 * Keeps one shared, stateless instance in the static INSTANCE field.
 */
package app.ui;

public final class BulletinInstanceHolder {
   public static final BulletinInstanceHolder INSTANCE = new BulletinInstanceHolder();
}
