/*
 * Wire message for paging state, holding the current page and whether pages exist before and after
 * it; PageInfoAdapter does the wire conversion, and unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PageInfo6 extends Message<PageInfo6, PageInfoBuilder> {
    public static final ProtoAdapter<PageInfo6> ADAPTER = new PageInfoAdapter();
    public Long curr_page;
    public Boolean has_before;
    public Boolean has_next;

    public PageInfo6() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PageInfoBuilder newBuilderTyped() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        newBuilderTyped();
        return null;
    }
}
