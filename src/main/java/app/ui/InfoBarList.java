/*
 * Protobuf message that only wraps a repeated list of InfoBar entries, with ADAPTER as its codec.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class InfoBarList extends Message<InfoBarList, InfoBarListBuilder> {
    public static final ProtoAdapter<InfoBarList> ADAPTER = new InfoBarListAdapter();
    /**
     * Given a starting list from MutableLists.emptyList() so a fresh message does not hold null
     * here.
     */
    public List<InfoBar> info_bars = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public InfoBarListBuilder newBuilder() {
        return null;
    }

    public InfoBarList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
