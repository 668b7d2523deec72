/*
 * Provides one shared instance of a stateless class implementing ChatAssemMarkerE.
 */
package app.ui;

public final class ChatAssemMarkerEImpl implements ChatAssemMarkerE {

    public static final ChatAssemMarkerEImpl INSTANCE = new ChatAssemMarkerEImpl();
}
