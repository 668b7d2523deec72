/*
 * Wire message with three string fields, two Integer fields, one Long and a nested WebPageInfo,
 * all null until decode sets them; CardInfo8 is itself nested as field 2 of LiveAppointmentInfo.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardInfo8 extends Message<CardInfo8, CardInfoBuilder> {
    public static final ProtoAdapter<CardInfo8> ADAPTER = new CardInfoAdapter5();
    public Long button_style;
    public WebPageInfo lynx_raw_data;
    public Integer position;
    public Integer show_button_seconds;
    public String template_url;
    public String type;
    public String web_url;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public CardInfo8() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final CardInfoBuilder createBuilder() {
        return null;
    }
}
