/*
 * Consumer that, when invoked, records its stored share index in the AnchorEntranceCache singleton
 * and ignores the value it receives. The two variants do exactly the same recording and differ
 * only in the trace section label.
 */
package Y;

import app.ui.AnchorEntranceCache;
import app.ui.Consumer2;
import app.ui.TraceSection;

public class PreviewMoreWidgetUploadAction implements Consumer2 {
    /**
     * Passed to recordShareIndex as it is, with no range check in this class.
     */
    public int shareIndex;
    // Selects which callback body accept runs
    public final int variant;

    public PreviewMoreWidgetUploadAction(int shareIndex, int variant) {
        this.variant = variant;
        this.shareIndex = shareIndex;
    }

    public static final void uploadClickStatusRevision(PreviewMoreWidgetUploadAction task, Object it) {
        TraceSection.begin("PreviewRevisionMoreWidget@b5de.uploadClickStatus$1");
        // The received value it is never read; only shareIndex is recorded.
        AnchorEntranceCache.INSTANCE.recordShareIndex(task.shareIndex);
        TraceSection.end("PreviewRevisionMoreWidget@b5de.uploadClickStatus$1");
    }

    public static final void uploadClickStatus(PreviewMoreWidgetUploadAction task, Object it) {
        TraceSection.begin("PreviewMoreWidget@97cc.uploadClickStatus$1");
        AnchorEntranceCache.INSTANCE.recordShareIndex(task.shareIndex);
        TraceSection.end("PreviewMoreWidget@97cc.uploadClickStatus$1");
    }

    @Override
    public final void accept(Object obj) {
        // Variants other than 0 and 1 record nothing.
        switch (this.variant) {
            case 0:
                uploadClickStatusRevision(this, obj);
                return;
            case 1:
                uploadClickStatus(this, obj);
                return;
            default:
                return;
        }
    }
}
