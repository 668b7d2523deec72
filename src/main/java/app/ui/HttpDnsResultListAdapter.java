/*
 * Reads, sizes and writes HttpDnsConfig. Both encode and encodedSize cover field 1
 * (http_dns_results), then field 2 (video_http_dns_results), then the unknown-field bytes. decode
 * appends each element as it arrives, so each list keeps wire order and repeated occurrences
 * accumulate instead of overwriting.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class HttpDnsResultListAdapter extends ProtoAdapter {
    public HttpDnsResultListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HttpDnsConfig.class);
    }

    @Override
    public final int encodedSize(Object o) {
        HttpDnsConfig httpDnsConfig = (HttpDnsConfig) o;
        // Each element is sized as its own tagged, length-prefixed entry. Two empty lists with no
        // unknown fields give 0.
        return (HttpDnsResult2.ADAPTER.asRepeated().encodedSizeWithTag(1, httpDnsConfig.http_dns_results) + HttpDnsResult2.ADAPTER.asRepeated().encodedSizeWithTag(2, httpDnsConfig.video_http_dns_results)) + httpDnsConfig.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        HttpDnsConfig httpDnsConfig = new HttpDnsConfig();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // Each tag-1 field carries one HttpDnsResult2, so the list grows by one per
                // occurrence.
                httpDnsConfig.http_dns_results.add(HttpDnsResult2.ADAPTER.decode(protoReader));
            } else if (nextTag != 2) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                httpDnsConfig.video_http_dns_results.add(HttpDnsResult2.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return httpDnsConfig;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        HttpDnsConfig httpDnsConfig = (HttpDnsConfig) o;
        // Writes the same fields that encodedSize counts, so a length prefix computed from it
        // matches the bytes produced.
        HttpDnsResult2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, httpDnsConfig.http_dns_results);
        HttpDnsResult2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, httpDnsConfig.video_http_dns_results);
        // Unknown fields are written after the known ones, unchanged.
        protoWriter.writeBytes(httpDnsConfig.unknownFields());
    }
}
