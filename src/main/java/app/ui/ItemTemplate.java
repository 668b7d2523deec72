/*
 * Holds one template entry as a Wire message whose public fields start as null, with ADAPTER, a
 * CardComponentAdapter, handling its byte form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ItemTemplate extends Message<ItemTemplate, TemplateBuilder> {
    /**
     * Shared by every instance and passed to the superclass in the constructor, so it is the
     * adapter Wire's Message uses for this type.
     */
    public static final ProtoAdapter<ItemTemplate> ADAPTER = new CardComponentAdapter();
    public TemplateAction action;
    public String biz_id;
    public Integer biz_type;
    public TemplateContainer container;
    public TextBlockStyle desc_prefix;
    public TextBlockStyle desc_suffix;
    public TextBlockStyle desc_tail;
    public ExposureStats display_strategy;
    public String extra;
    public Icon2 icon;
    public String name;
    public TextBlockStyle separator;
    public Icon2 tail_icon;
    public Integer template_type;
    public TextBlockStyle title;
    public TextBlockStyle title_prefix;
    public TextBlockStyle title_separator;
    public String tracer_info;

    @Override
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }

    public ItemTemplate() {
        // ByteString.EMPTY gives a new instance an empty unknown-fields buffer.
        super(ADAPTER, ByteString.EMPTY);
    }

    public TemplateBuilder newBuilderInternal() {
        return null;
    }
}
