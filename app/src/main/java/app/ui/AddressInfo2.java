/*
 * Holds one address record whose four nullable fields are filled by AddressInfoAdapter2 and
 * serialized back through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AddressInfo2 extends Message<AddressInfo2, AddressInfoBuilder> {
    public static final ProtoAdapter<AddressInfo2> ADAPTER = new AddressInfoAdapter2();
    public Long create_time;
    public String full_address;
    public String short_address;
    public String term_link;

    public AddressInfo2() {
        // Empty unknown fields mean encoding adds nothing past the four tags.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final AddressInfoBuilder newBuilder() {
        return null;
    }
}
