/*
 * One shared instance that implements BulletinMarker, which has no methods.
 */
package app.ui;

public final class NoOpMarker implements BulletinMarker {
    public static final NoOpMarker INSTANCE = new NoOpMarker();
}
