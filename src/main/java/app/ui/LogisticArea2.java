/*
 * Message type whose fields hold titles, icons, a price text, a selection flag, a list of
 * description texts, extra info and a pudo service entry. Its wire form is bound to the static
 * ADAPTER. The constructor passes that adapter and an empty unknown-fields buffer to Message and
 * sets up the description list.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class LogisticArea2 extends Message<LogisticArea2, MessageBuilder109> {
    /**
     * Static initialisation runs before any constructor call, so ADAPTER is already set when it is
     * passed to super.
     */
    public static final ProtoAdapter<LogisticArea2> ADAPTER = new LogisticsInfoAdapter();
    public Icon3 descriptions_icon;
    public TemplateText2 logistic_price;
    public Boolean selected_status;
    public Icon3 title_icon;
    public List<TemplateText2> logistics_descriptions;
    public ExtraInfo3 extra_info;
    public PudoService pudo_service_list;
    public TemplateText2 title;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public LogisticArea2() {
        super(ADAPTER, ByteString.EMPTY);
        // The list field gets its value here rather than keeping the null default for a field.
        this.logistics_descriptions = ListUtils15.newList();
    }

    public MessageBuilder109 createBuilder() {
        return null;
    }
}
