/*
 * Reads ElevatorBar2 messages from the protobuf wire format and computes their encoded size with
 * Wire. decode dispatches through nested tag tests. Tag 1 goes to the TemplateText2 adapter, tags
 * 2 to 4 fill scalar fields, and tag 255 carries string-to-string map entries read by the map
 * adapter built in the constructor. encodedSize uses that same map adapter, so sizing follows the
 * same entry layout that decode reads.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class PaymentRequestAdapter extends ProtoAdapter
{
    public PaymentRequestAdapter()
    {
        super(FieldEncoding.LENGTH_DELIMITED, ElevatorBar2.class);

        ProtoAdapter<String> s = ProtoAdapter.STRING;
        // A Wire map adapter treats each map entry as its own length-delimited message, with the
        // key as field 1 and the value as field 2.
        daInfoAdapter = ProtoAdapter.newMapAdapter(s, s);
    }

    /**
     * Built once for each adapter instance and shared by decode and encodedSize.
     */
    public final ProtoAdapter<Map<String, String>> daInfoAdapter;

    @Override
    public final Object decode(ProtoReader reader) throws IOException
    {
        long beginMessage = reader.beginMessage();
        ElevatorBar2 message = new ElevatorBar2();
        while (true)
        {
            int nextTag = reader.nextTag();
            if (nextTag == -1)
            {
                reader.endMessage(beginMessage);
                return message;
            }

            if (nextTag != 1)
            {
                if (nextTag != 2)
                {
                    if (nextTag != 3)
                    {
                        if (nextTag != 4)
                        {
                            if (nextTag != 255)
                            {
                                // Unlisted tags, such as 5 to 254, are consumed by their wire
                                // type's raw adapter and discarded.
                                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                            }
                            else
                            {
                                // Each tag-255 field holds one entry, so decode returns a
                                // one-entry map and putAll merges it in; a repeated key keeps the
                                // later value, so k=1 then k=2 leaves k mapped to 2.
                                message.da_info.putAll(daInfoAdapter.decode(reader));
                            }
                        }
                        else
                        {
                            message.payment_method_token = ProtoAdapter.STRING.decode(reader);
                        }
                    }
                    else
                    {
                        message.payment_method_id = ProtoAdapter.STRING.decode(reader);
                    }
                }
                else
                {
                    message.destination = ProtoAdapter.INT32.decode(reader);
                }
            }
            else
            {
                message.content = TemplateText2.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj)
    {
        ElevatorBar2 message = (ElevatorBar2) obj;
        return message.unknownFields().size()
            + daInfoAdapter.encodedSizeWithTag(255, message.da_info)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, message.payment_method_token)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, message.payment_method_id)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, message.destination)
            + TemplateText2.ADAPTER.encodedSizeWithTag(1, message.content);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj)
    {
    }
}
