/*
 * Immutable holder of entry source, mask type and position; ContentMaskReporter reads only
 * enterFrom from it.
 */
package app.ui;

public final class MaskEntryParams {
    public final String enterFrom;
    public final int maskType;
    public final int position;

    public MaskEntryParams(String enterFrom, int maskType, int position) {
        this.enterFrom = enterFrom;
        this.maskType = maskType;
        this.position = position;
    }
}
