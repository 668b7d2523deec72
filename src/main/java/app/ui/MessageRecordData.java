/*
 * Wraps an array of message records as a performance result value.
 */
package app.ui;

import com.bytedance.jarvis.trace.message.MessageRecord;

public final class MessageRecordData extends PerfResult {
    public MessageRecordData(MessageRecord[] records) {
        super((Object) records);
    }
}
