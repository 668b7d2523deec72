/*
 * Provides one shared instance of a stateless class implementing ChatAssemMarkerD.
 */
package app.ui;

public final class ChatAssemMarkerDImpl implements ChatAssemMarkerD {

    public static final ChatAssemMarkerDImpl INSTANCE = new ChatAssemMarkerDImpl();
}
