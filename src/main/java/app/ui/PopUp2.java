/*
 * Wire message describing one pop-up: its style, icon, title and subtitle, buttons, content
 * blocks, display timing and layout flags, plus several nested configuration messages.
 * PopUpAdapter.decode fills the public fields directly, and the two lists grow as tags repeat.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PopUp2 extends Message<PopUp2, PopUpBuilder> {
    public static final ProtoAdapter<PopUp2> ADAPTER = new PopUpAdapter();
    public String da_info;
    public Integer display_duration_sec;
    public ExtraInfo extra_info;
    public Icon3 icon;
    public Boolean is_dismissable;
    public Boolean is_icon_size_dynamic;
    public Boolean is_title_fixed_to_top;
    public LynxInfo lynx_info;
    public RegionBounds page_padding;
    public PdpMynaBannerInfo pdp_myna_banner_info;
    public Integer pop_up_type;
    public PopUpConfig popup_config;
    public Integer style;
    public TemplateText2 subtitle;
    public TemplateText2 title;
    /**
     * Both lists start empty and mutable. decode appends one Button3 for each tag 5 and one
     * ContentBlock3 for each tag 10.
     */
    public List<Button3> buttons = ProtoInternal.newMutableList();
    public List<ContentBlock3> content = ProtoInternal.newMutableList();
    public CardBackground2 background;

    /**
     * The only constructor fixes unknown fields to ByteString.EMPTY, so they add zero to
     * encodedSize.
     */
    public PopUp2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newBuilderHelper();
        return null;
    }

    public PopUpBuilder newBuilderHelper() {
        return null;
    }
}
