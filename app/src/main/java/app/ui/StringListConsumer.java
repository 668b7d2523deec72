package app.ui;

import java.util.List;

/** Consumer for a {@code List<String>}. */
public interface StringListConsumer {
    /**
     * Receives the list itself, so any change made here is visible to the caller.
     */
    void consume(List<String> items);
}
