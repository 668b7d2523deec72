/*
 * Wire adapter that decodes a TaskProgress2 by reading tags until the end marker, writes its two
 * counts as tagged int32 fields followed by its unknown bytes, and sizes it the same way.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TaskProgressAdapter extends ProtoAdapter {
    public TaskProgressAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TaskProgress2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TaskProgress2 taskProgress2 = new TaskProgress2();
        // The token from beginMessage must go back to endMessage once tag -1 marks the end; the
        // loop only exits there.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    taskProgress2.compeleted_task_cnt = ProtoAdapter.INT32.decode(protoReader);
                } else if (nextTag != 2) {
                    // Any tag other than 1 or 2 is read with the adapter for its wire encoding and
                    // dropped, so it is not kept in unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    taskProgress2.total_task_cnt = ProtoAdapter.INT32.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return taskProgress2;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        TaskProgress2 taskProgress2 = (TaskProgress2) value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Wire's encodeWithTag writes nothing for a null value, so an unset count is left out of
        // the output.
        protoAdapter.encodeWithTag(protoWriter, 1, taskProgress2.compeleted_task_cnt);
        protoAdapter.encodeWithTag(protoWriter, 2, taskProgress2.total_task_cnt);
        // Unknown bytes come after the known fields; since decode drops unknown tags, a decoded
        // message carries none here.
        protoWriter.writeBytes(taskProgress2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TaskProgress2 taskProgress2 = (TaskProgress2) value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Must match what encode writes; e.g. counts 3 and 10 take 2 bytes each (tag byte plus one
        // varint byte), giving 4 with no unknown bytes.
        return protoAdapter.encodedSizeWithTag(1, taskProgress2.compeleted_task_cnt) + protoAdapter.encodedSizeWithTag(2, taskProgress2.total_task_cnt) + taskProgress2.unknownFields().size();
    }
}
