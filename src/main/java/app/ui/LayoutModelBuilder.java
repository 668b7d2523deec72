/*
 * Mutable staging area for a LayoutModel2, filled field by field by LayoutModelAdapter.decode or
 * by newBuilder, and turned into the immutable message by build().
 */
package app.ui;

import com.squareup.wire.Message;

import X._0xMF;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LayoutModelBuilder extends Message.Builder<LayoutModel2, LayoutModelBuilder> {
    public String layoutId;

    public String layoutKey;

    public Long ver;

    public Map<String, LayoutWindow2> windows;

    public Double ratio;

    public LayoutContainer3 linkLayoutContainer;

    public List<Long> consumerList;

    public LinkMicLayoutExtra2 layoutExtra;

    public LayoutInsets customInsets;

    public LayoutModelBuilder() {
        // Both collections start non-null because decode puts and adds into them directly; the
        // LinkedHashMap keeps windows in arrival order.
        windows = new LinkedHashMap<>();
        consumerList = _0xMF.LJIIIIZZ();
    }

    @Override
    public final LayoutModel2 build() {
        // Only the five required fields are checked; layoutId, customInsets and the collections
        // may stay unset. A missing required value never yields a message: names and values go to
        // _0xMF.LJII, and the method ends by throwing.
        if (layoutKey == null
         || ver == null
         || ratio == null
         || linkLayoutContainer == null
         || layoutExtra == null) {
            _0xMF.LJII(layoutKey, "layout_key",
                    ver, "ver",
                    ratio, "ratio",
                    linkLayoutContainer, "link_layout_container",
                    layoutExtra, "layout_extra");
            throw null;
        }
        return new LayoutModel2(layoutId, layoutKey, ver, windows, ratio, linkLayoutContainer, consumerList, layoutExtra, customInsets, super.buildUnknownFields());
    }
}
