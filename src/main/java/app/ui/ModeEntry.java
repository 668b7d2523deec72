/*
 * Pairs an ImageMediaType with an int index, both fixed at construction.
 */
package app.ui;

public class ModeEntry {
    public final int index;
    public final ImageMediaType mode;

    public ModeEntry(ImageMediaType mode, int i) {
        this.mode = mode;
        this.index = i;
    }
}
