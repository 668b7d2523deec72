/*
 * Converts DownloadInfo2 to and from protobuf bytes, mapping tag 1 to schema, 2 to token and 3 to
 * download_url. decode fills a fresh message as tags arrive, and encode writes the fields back in
 * tag order. encodedSize has to match encode's output exactly, since Wire uses it to write the
 * length prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DownloadInfoAdapter extends ProtoAdapter<DownloadInfo2> {
    public DownloadInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DownloadInfo2.class);
    }

    public DownloadInfo2 decode(ProtoReader protoReader) throws IOException {
        DownloadInfo2 downloadInfo2 = new DownloadInfo2();
        // The beginMessage token goes back to endMessage when nextTag returns -1, closing this
        // message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return downloadInfo2;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        downloadInfo2.download_url = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    downloadInfo2.token = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                downloadInfo2.schema = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, DownloadInfo2 downloadInfo2) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // encodeWithTag skips null values, so unset fields add no bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, downloadInfo2.schema);
        protoAdapter.encodeWithTag(protoWriter, 2, downloadInfo2.token);
        protoAdapter.encodeWithTag(protoWriter, 3, downloadInfo2.download_url);
        protoWriter.writeBytes(downloadInfo2.unknownFields());
    }

    public int encodedSize(DownloadInfo2 downloadInfo2) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: token "xyz" alone gives 1 key byte + 1 length byte + 3 data bytes = 5.
        return protoAdapter.encodedSizeWithTag(1, downloadInfo2.schema) + protoAdapter.encodedSizeWithTag(2, downloadInfo2.token) + protoAdapter.encodedSizeWithTag(3, downloadInfo2.download_url) + downloadInfo2.unknownFields().size();
    }
}
