/*
 * Span-size lookup for a grid whose adapter is a WrapperAdapter. Footer rows take the full span
 * count, so each sits on its own line. Other positions go to the delegate lookup after the header
 * count is subtracted, so the delegate sees positions in the wrapped adapter's own numbering.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FooterSpanSizeLookup extends SpanSizeBase {
    public final SpanSizeBase delegate;
    public final GridLayoutManager layoutManager;
    public final WrapperAdapter wrapperAdapter;

    public FooterSpanSizeLookup(WrapperAdapter wrapperAdapter, GridLayoutManager gridLayoutManager, SpanSizeBase spanSizeBase) {
        this.wrapperAdapter = wrapperAdapter;
        this.layoutManager = gridLayoutManager;
        this.delegate = spanSizeBase;
    }

    @Override
    public final int getSpanSize(int position) {
        int type = wrapperAdapter.getItemViewType(position);
        if (wrapperAdapter.isFooterViewType(type)) {
            GridLayoutManager gridLayoutManager = this.layoutManager;
            // Without a layout manager the footer falls back to a single span.
            return gridLayoutManager == null ? 1 : gridLayoutManager.getSpanCount();
        }
        SpanSizeBase spanSizeBase = this.delegate;
        if (spanSizeBase != null) {
            int headerCount = this.wrapperAdapter.getHeaderCount();
            // Example: with 2 headers, wrapper position 5 is looked up in the delegate as position
            // 3.
            return spanSizeBase.getSpanSize(position - headerCount);
        }
        // With no delegate, every non-footer item takes one span.
        return 1;
    }
}
