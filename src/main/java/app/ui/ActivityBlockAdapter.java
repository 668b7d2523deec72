/*
 * Turns the bytes of one length-delimited protobuf message into an ActivityBlock, and works out
 * how many bytes a block takes when written. decode reads tags until the reader reports the end of
 * this message. It stores tags 1 to 8 in their fields and steps past any other tag. encodedSize
 * adds each field's tagged size to the length of the block's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ActivityBlockAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final ActivityBlock activityBlock = new ActivityBlock();
        // The token must go back to endMessage after the loop. nextTag returns -1 when this
        // message's own bytes run out, not at the end of the whole stream.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                default: {
                    // An unrecognised tag still carries a value, so it is read with the raw
                    // adapter for its wire encoding to move the reader past it; the value is then
                    // dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
                }
                case 1: {
                    // A repeated tag overwrites the field, so the last occurrence wins.
                    activityBlock.strategy = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 2: {
                    activityBlock.block_title_text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 3: {
                    activityBlock.block_notice_text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 4: {
                    activityBlock.block_description_text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 5: {
                    activityBlock.schema = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 6: {
                    activityBlock.close_panel_button_text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 7: {
                    activityBlock.add_items_button_text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 8: {
                    activityBlock.unqualified_activity_amount_to_threshold = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
            }
        }
        // Restores the enclosing limit so a caller decoding an outer message resumes right after
        // this block.
        protoReader.endMessage(beginMessage);
        return activityBlock;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final ActivityBlock activityBlock = (ActivityBlock)o;
        // A null field adds 0. Example: strategy 5 costs 2 bytes (key plus one varint byte), a
        // negative strategy costs 11 because int32 varints sign-extend to 10 bytes, and
        // block_title_text "Sale" costs 1 + 1 + 4 = 6.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, activityBlock.strategy) + ProtoAdapter.STRING.encodedSizeWithTag(2, activityBlock.block_title_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, activityBlock.block_notice_text) + ProtoAdapter.STRING.encodedSizeWithTag(4, activityBlock.block_description_text) + ProtoAdapter.STRING.encodedSizeWithTag(5, activityBlock.schema) + ProtoAdapter.STRING.encodedSizeWithTag(6, activityBlock.close_panel_button_text) + ProtoAdapter.STRING.encodedSizeWithTag(7, activityBlock.add_items_button_text) + ProtoAdapter.STRING.encodedSizeWithTag(8, activityBlock.unqualified_activity_amount_to_threshold) + activityBlock.unknownFields().size();
    }
    
    public ActivityBlockAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ActivityBlock.class);
    }
}
