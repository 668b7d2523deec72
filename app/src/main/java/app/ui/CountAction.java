/*
 * KaraokeAction carrying a single int count, fixed at construction.
 */
package app.ui;

public final class CountAction extends KaraokeAction {
    public final int count;

    public CountAction(int count) {
        this.count = count;
    }
}
