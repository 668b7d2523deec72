/*
 * Exposes one eagerly built shared instance through INSTANCE and nothing else.
 */
package app.ui;

public final class InboxSearchSingleton {
    public static final InboxSearchSingleton INSTANCE = new InboxSearchSingleton();
}
