/*
 * Wire adapter for BackgroundTask messages, where tag 1 is a string method mapping and tag 2 a
 * repeated BackgroundTaskInfo. decode gathers fields into a BackgroundTaskBuilder until the
 * message ends, while encode and encodedSize handle the same two tags plus the preserved unknown
 * bytes, so the two must change together.
 */
package app.ui;

import java.io.IOException;

import com.bytedance.otis.protos.BackgroundTask;
import com.bytedance.otis.protos.BackgroundTaskInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BackgroundTaskAdapter extends ProtoAdapter<BackgroundTask> {
    public BackgroundTaskAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BackgroundTask.class);
    }

    @Override
    public BackgroundTask decode(ProtoReader reader) throws IOException {
        BackgroundTaskBuilder builder = new BackgroundTaskBuilder();
        long token = reader.beginMessage();
        while (true) {
            // A value of -1 marks the end of this message's fields.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag == 1) {
                // If tag 1 appears more than once, the last value wins.
                builder.methodMapping = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                // Other tags are decoded with the raw adapter for their wire type and kept, so
                // re-encoding preserves them.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // Each tag-2 entry appends one element, keeping wire order.
                builder.backgroundTaskInfos.add(BackgroundTaskInfo.ADAPTER.decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, BackgroundTask backgroundTask) throws IOException {
        BackgroundTask backgroundTask2 = backgroundTask;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, backgroundTask2.method_mapping);
        // asRepeated writes one tag-2 entry per list element.
        BackgroundTaskInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, backgroundTask2.background_task_info);
        protoWriter.writeBytes(backgroundTask2.unknownFields());
    }

    @Override
    public int encodedSize(BackgroundTask backgroundTask) {
        BackgroundTask backgroundTask2 = backgroundTask;
        return backgroundTask2.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, backgroundTask2.method_mapping) + BackgroundTaskInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, backgroundTask2.background_task_info);
    }
}
