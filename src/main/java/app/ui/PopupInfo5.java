/*
 * Wire message for a popup record with a nested CopyIcon and two strings, set directly by
 * PopupInfoAdapter4 and left null when the input lacks them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopupInfo5 extends Message<PopupInfo5, PopupInfoBuilder2> {
    public static final ProtoAdapter<PopupInfo5> ADAPTER = new PopupInfoAdapter4();

    public PopupInfo5() {
        super(PopupInfo5.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public PopupInfoBuilder2 newBuilder() {
        return null;
    }

    public CopyIcon icon;
    public String popup;
    public String vas_name;

}
