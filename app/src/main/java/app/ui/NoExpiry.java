/*
 * A single shared cache policy reached through INSTANCE, with no fields.
 */
package app.ui;

public final class NoExpiry extends CachePolicy {
    public static final NoExpiry INSTANCE = new NoExpiry();
}
