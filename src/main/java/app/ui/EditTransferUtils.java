/*
 * Static check that reads the index of a transfer parameter set and compares it with zero.
 */
package app.ui;

public final class EditTransferUtils {
    public static final boolean isIndexZero(final MultiEditTransferParams info) {
        return info.index == 0;
    }
}
