/*
 * Carries one integer; the only constructor overwrites the default of 2.
 */
package app.ui;

public final class SelectionChangedEvent {
    public int value = 2;

    public SelectionChangedEvent(int i) {
        this.value = i;
    }
}
