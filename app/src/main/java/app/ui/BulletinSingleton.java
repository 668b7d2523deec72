/*
 * Exposes one shared instance through a static field and declares nothing else.
 */
package app.ui;

public final class BulletinSingleton {
    public static final BulletinSingleton INSTANCE = new BulletinSingleton();
}
