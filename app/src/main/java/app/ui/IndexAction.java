/*
 * KaraokeAction carrying a single int index, fixed at construction.
 */
package app.ui;

public final class IndexAction extends KaraokeAction {
    public final int index;

    public IndexAction(int index) {
        this.index = index;
    }
}
