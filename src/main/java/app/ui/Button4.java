/*
 * Holds one button's data as a Wire protobuf message: text, link, icon, popup, tooltip, toast,
 * numeric type codes, a nested button of the same type and a string map. ButtonAdapter2, held in
 * ADAPTER, sizes and decodes it. Decoding fills a ButtonBuilder3, whose build() calls the full
 * constructor, and that constructor is where every field gets set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.Map;

import okio.ByteString;

public final class Button4 extends Message<Button4, ButtonBuilder3> {
    /**
     * One adapter instance serves every Button4, including the nested add_to_cart_button, which
     * ButtonAdapter2 decodes through this same field.
     */
    public static final ProtoAdapter<Button4> ADAPTER = new ButtonAdapter2();

    public Bubble3 bubble;

    public String text;

    public Integer jump_type;

    public String disable_hover;

    public CopyIcon icon;

    /**
     * Wire tag 100, a string-to-string map; the constructor stores whatever
     * EmptyListHolder.immutableCopyOfMap returns for the map it is given.
     */
    public Map<String, String> extra;

    public Integer exit_page_event;

    public String out_desc;

    public Integer sheet_type;

    public Integer action;

    public String name;

    public CardMessage2 pop_up;

    public Integer type;

    public CardText2 tooltip;

    public String link;

    public TypedPayload pre_action;

    /**
     * Wire tag 19, a button of this same type, so a decoded button tree can nest as deep as the
     * input does.
     */
    public Button4 add_to_cart_button;

    public Boolean disable;

    public Toast3 toast;

    public String copy_content;

    /**
     * Every field stays null and the message carries no unknown-field bytes.
     */
    public Button4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Delegates with ByteString.EMPTY, so the message keeps no unrecognised fields.
     */
    public Button4(String out_desc2, Integer type2, String text2, String link2, String name2, CardMessage2 pop_up2, CopyIcon icon2, Bubble3 bubble2, Boolean disable2, Integer action2, Toast3 toast2, String copy_content2, Integer jump_type2, Integer sheet_type2, Integer exit_page_event2, String disable_hover2, CardText2 tooltip2, TypedPayload pre_action2, Button4 add_to_cart_button2, Map<String, String> extra2) {
        this(out_desc2, type2, text2, link2, name2, pop_up2, icon2, bubble2, disable2, action2, toast2, copy_content2, jump_type2, sheet_type2, exit_page_event2, disable_hover2, tooltip2, pre_action2, add_to_cart_button2, extra2, ByteString.EMPTY);
    }

    /**
     * Parameters follow neither the field declarations nor the tag numbers: out_desc (tag 12)
     * comes first and type (tag 1) second, so callers must match positions carefully. byteString
     * holds the fields the decoder did not recognise, and ButtonAdapter2.encodedSize adds its
     * size.
     */
    public Button4(String out_desc2, Integer type2, String text2, String link2, String name2, CardMessage2 pop_up2, CopyIcon icon2, Bubble3 bubble2, Boolean disable2, Integer action2, Toast3 toast2, String copy_content2, Integer jump_type2, Integer sheet_type2, Integer exit_page_event2, String disable_hover2, CardText2 tooltip2, TypedPayload pre_action2, Button4 add_to_cart_button2, Map<String, String> extra2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.out_desc = out_desc2;
        this.type = type2;
        this.text = text2;
        this.link = link2;
        this.name = name2;
        this.pop_up = pop_up2;
        this.icon = icon2;
        this.bubble = bubble2;
        this.disable = disable2;
        this.action = action2;
        this.toast = toast2;
        this.copy_content = copy_content2;
        this.jump_type = jump_type2;
        this.sheet_type = sheet_type2;
        this.exit_page_event = exit_page_event2;
        this.disable_hover = disable_hover2;
        this.tooltip = tooltip2;
        this.pre_action = pre_action2;
        this.add_to_cart_button = add_to_cart_button2;
        this.extra = EmptyListHolder.immutableCopyOfMap("extra", extra2);
    }

    @Override
    public ButtonBuilder3 newBuilder() {
        return null;
    }
}
