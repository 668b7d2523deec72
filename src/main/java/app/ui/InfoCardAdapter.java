package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Decodes one length-delimited protobuf message into an InfoCard and sizes it for writing. Tags 1
 * to 4 are tested in turn. Tags 199 and 200 are split off inside the last branches, and anything
 * else is read past. encodedSize sums the tagged size of each field and the unknown-field bytes.
 */
public final class InfoCardAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) throws IOException {
        final InfoCard infoCard = new InfoCard();
        // The returned token is required by endMessage once nextTag gives -1.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag == 1) {
                infoCard.title = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 2) {
                infoCard.message = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 3) {
                // The nested button is decoded whole; a repeated tag 3 replaces it.
                infoCard.screen_button = DialogButton2.ADAPTER.decode(protoReader);
            }
            else if (nextTag == 4) {
                infoCard.illustration_type = ProtoAdapter.INT32.decode(protoReader);
            }
            else if (nextTag != 199) {
                if (nextTag != 200) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                }
                else {
                    infoCard.da_info = ProtoAdapter.STRING.decode(protoReader);
                }
            }
            else {
                infoCard.da_info_type = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        // Restores the outer limit so the caller resumes after this card.
        protoReader.endMessage(beginMessage);
        return infoCard;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final InfoCard infoCard = (InfoCard)o;
        // Null fields add 0. Example: da_info_type 0 under tag 199 costs 3 bytes, since the key
        // 1592 takes two varint bytes and the value one.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, infoCard.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, infoCard.message) + DialogButton2.ADAPTER.encodedSizeWithTag(3, infoCard.screen_button) + ProtoAdapter.INT32.encodedSizeWithTag(4, infoCard.illustration_type) + ProtoAdapter.INT32.encodedSizeWithTag(199, infoCard.da_info_type) + ProtoAdapter.STRING.encodedSizeWithTag(200, infoCard.da_info) + infoCard.unknownFields().size();
    }
    
    public InfoCardAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InfoCard.class);
    }
}
