/*
 * Wire message that holds two lists of HttpDnsResult2 entries, general and video.
 * HttpDnsResultListAdapter fills and writes them as repeated fields 1 and 2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class HttpDnsConfig extends Message<HttpDnsConfig, HttpDnsConfigBuilder> {
    public static final ProtoAdapter<HttpDnsConfig> ADAPTER = new HttpDnsResultListAdapter();
    /**
     * Initialized at construction so decode can append without a null check. An empty list
     * contributes no bytes.
     */
    public List<HttpDnsResult2> http_dns_results = ProtoLists.newMutableList();
    public List<HttpDnsResult2> video_http_dns_results = ProtoLists.newMutableList();

    public HttpDnsConfig() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public HttpDnsConfigBuilder newTypedBuilder() {
        return null;
    }
}
