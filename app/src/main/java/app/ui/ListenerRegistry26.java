/*
 * Declares a final class with only a no-argument constructor and no fields.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry26 {
    public ListenerRegistry26() {
        new CopyOnWriteArraySet<>();
    }
}
