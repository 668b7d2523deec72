/*
 * A string store that maps strings to positions and writes strings into numbered slots.
 */
package app.ui;

public interface KeyValueStore {
    boolean isActive();

    int lookupPosition(String str);

    boolean isEmpty();

    void setSlot(int i, String str);
}
