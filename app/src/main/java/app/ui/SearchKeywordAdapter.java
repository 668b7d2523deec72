/*
 * Converts SearchKeyword to and from protobuf bytes with Wire, using length-delimited string
 * fields 1, 2 and 3 for keyword, lang and url. decode loops over tags until the reader reports the
 * end of the message, encode writes the fields in tag order and then the unknown bytes, and
 * encodedSize adds up the same pieces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SearchKeywordAdapter extends ProtoAdapter<SearchKeyword> {
    public SearchKeywordAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchKeyword.class);
    }

    @Override
    public final int encodedSize(SearchKeyword searchKeyword) {
        // Strings are sized as UTF-8: keyword "hi" gives 1 key + 1 length + 2 = 4 bytes, and a
        // 200-byte url needs a 2-byte length, so 1 + 2 + 200 = 203.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, searchKeyword.keyword) + ProtoAdapter.STRING.encodedSizeWithTag(2, searchKeyword.lang) + ProtoAdapter.STRING.encodedSizeWithTag(3, searchKeyword.url) + searchKeyword.unknownFields().size();
    }

    @Override
    public final SearchKeyword decode(ProtoReader protoReader) throws IOException {
        SearchKeyword searchKeyword = new SearchKeyword();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    searchKeyword.keyword = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 2) {
                    searchKeyword.lang = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 3) {
                    // Unrecognized tags are consumed and discarded so the loop stays aligned on
                    // the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    searchKeyword.url = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return searchKeyword;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SearchKeyword searchKeyword) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, searchKeyword.keyword);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, searchKeyword.lang);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, searchKeyword.url);
        protoWriter.writeBytes(searchKeyword.unknownFields());
    }
}
