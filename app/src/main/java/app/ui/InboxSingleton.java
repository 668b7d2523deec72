/*
 * Shares one instance through INSTANCE, and readResolve returns that instance so a deserialized
 * copy resolves back to it.
 */
package app.ui;

public final class InboxSingleton implements SerializableMarker {
    public static final InboxSingleton INSTANCE = new InboxSingleton();

    private final Object readResolve() {
        return INSTANCE;
    }
}
