/*
 * Implements GiftStateMarker; its constructor takes a GiftMarker but stores no field.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class GiftStateStore implements GiftStateMarker {
    public GiftStateStore(GiftMarker marker) {
        new ConcurrentHashMap();
    }
}
