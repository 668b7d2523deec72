/*
 * Holds one shared CodeAllocator, created at class load, from which cell type codes are drawn.
 */
package app.ui;

public final class SlashCellTypeHolder {
    public static final CodeAllocator resolver = new CodeAllocator();
}
