/*
 * Builds a fresh one-element read-only list holding the live gift guide key on each call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Returns an unmodifiable list holding the "live_gift_guide" key.
 */
public final class LiveGiftGuideKeys {

    public static List getKeys() {
        Object[] items = {"live_gift_guide"};
        List<Object> list = new ArrayList<>(1);
        for (Object item : items) {
            list.add(Objects.requireNonNull(item));
        }
        // Callers that try to add or remove keys get an UnsupportedOperationException, and each
        // call returns a new list.
        return Collections.unmodifiableList(list);
    }
}
