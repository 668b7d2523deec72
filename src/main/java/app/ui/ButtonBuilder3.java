/*
 * A mutable holder that ButtonAdapter2.decode fills one field at a time; build() passes every
 * field, along with the collected unknown-field bytes, to Button4's full constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ButtonBuilder3 extends Message.Builder<Button4, ButtonBuilder3> {
    public String outDesc;
    public Integer type;
    public String text;
    public String link;
    public String name;
    public CardMessage2 popUp;
    public CopyIcon icon;
    public Bubble3 bubble;
    public Boolean disable;
    public Integer action;
    public Toast3 toast;
    public String copyContent;
    public Integer jumpType;
    public Integer sheetType;
    public Integer exitPageEvent;
    public String disableHover;
    public CardText2 tooltip;
    public TypedPayload preAction;
    public Button4 addToCartButton;
    /**
     * The map is final and created empty, so decoding only adds entries, and LinkedHashMap keeps
     * keys in the order they were first inserted. build() hands this same map to Button4, whose
     * constructor runs it through immutableCopyOfMap.
     */
    public final Map<String, String> extra = new LinkedHashMap<>();

    @Override
    public final Button4 build() {
        // Argument order must match Button4's constructor, which starts with out_desc and then
        // type rather than following tag order.
        return new Button4(this.outDesc, this.type, this.text, this.link, this.name, this.popUp, this.icon, this.bubble, this.disable, this.action, this.toast, this.copyContent, this.jumpType, this.sheetType, this.exitPageEvent, this.disableHover, this.tooltip, this.preAction, this.addToCartButton, this.extra, buildUnknownFields());
    }
}
