/*
 * Wire message for benefit display data: an int32 style, a sub text area, a bubble config,
 * repeated cart items, an icon and a tag-200 string. BenefitInfoAdapter sets these public fields
 * directly during decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BenefitInfo2 extends Message<BenefitInfo2, BenefitInfoBuilder> {
    public static final ProtoAdapter<BenefitInfo2> ADAPTER = new BenefitInfoAdapter();

    public String da_info;

    public Icon3 icon;

    public DisplayWindow bubble_ui_config;

    public List<CartItem2> benefit_cart_item;

    public Integer benefit_emphasis_style;

    public BenefitInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public BenefitInfoBuilder newBuilderInternal() {
        return null;
    }

    @Override
    public BenefitInfoBuilder newBuilder() {
        newBuilderInternal();
        return null;
    }

    public SubTextArea sub_text_area;

    {
        // The instance initializer creates the cart list up front, because decode appends tag-4
        // items to it with no null check.
        this.benefit_cart_item = ListUtils15.newMutableList();
    }
}
