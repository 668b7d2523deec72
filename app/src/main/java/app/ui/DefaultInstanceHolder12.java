/*
 * Stateless final class exposing a single shared static instance.
 */
package app.ui;

public final class DefaultInstanceHolder12 {
    public static final DefaultInstanceHolder12 INSTANCE = new DefaultInstanceHolder12();
}
