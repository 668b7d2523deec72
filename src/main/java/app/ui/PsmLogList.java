/*
 * Wraps a repeated list of PsmLogs as a Wire message; the constructor sets psm_logs to a list from
 * ListUtils15, which PsmLogListAdapter.decode appends to.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PsmLogList extends Message<PsmLogList, PsmLogListBuilder> {
    public static final ProtoAdapter<PsmLogList> ADAPTER = new PsmLogListAdapter();
    public List<PsmLogs> psm_logs;

    public PsmLogList() {
        super(ADAPTER, ByteString.EMPTY);
        this.psm_logs = ListUtils15.newMutableList();
    }

    public final PsmLogListBuilder newBuilder() {
        return null;
    }
}
