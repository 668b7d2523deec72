/*
 * Wire message for one resolved entry: a domain, an ip_list string and a valid_ts number,
 * serialized by DomainIpAdapter. All three start null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class HttpDnsResult2 extends Message<HttpDnsResult2, HttpDnsResultBuilder> {
    public static final ProtoAdapter<HttpDnsResult2> ADAPTER = new DomainIpAdapter();
    public String domain;
    /**
     * Held as one string, not as a list of addresses.
     */
    public String ip_list;
    public Long valid_ts;

    public HttpDnsResult2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public HttpDnsResultBuilder newTypedBuilder() {
        return null;
    }
}
