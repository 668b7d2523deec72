/*
 * Gives each item one span at column position mod span count; position 7 with 3 spans is column 1.
 */
package app.ui;

public final class ModuloSpanSizeLookup extends SpanSizeBase {
    @Override public int getSpanIndex(int position, int spanCount) { return position % spanCount; }
    @Override public int getSpanSize(int position) { return 1; }
}
