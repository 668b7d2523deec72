/*
 * Groups the strings in logs under one psm string as a Wire message; logs starts as a list from
 * ListUtils15 that decode fills.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PsmLogs extends Message<PsmLogs, PsmLogsBuilder> {
    public static final ProtoAdapter<PsmLogs> ADAPTER = new PsmLogsAdapter();
    public String psm;
    public List<String> logs;

    public PsmLogs() {
        super(ADAPTER, ByteString.EMPTY);
        this.logs = ListUtils15.newMutableList();
    }

    public final PsmLogsBuilder newBuilder() {
        return null;
    }
}
