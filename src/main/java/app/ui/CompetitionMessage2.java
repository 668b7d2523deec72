/*
 * Pairs an SEI struct with a source string and keeps mutable first-seen and last-seen times.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.LiveSeiStruct;
import com.bytedance.android.livesdk.sei.SeiAppData;

public final class CompetitionMessage2 {
    public long firstSeenMs;
    public final LiveSeiStruct seiStruct;
    public final String source;

    public long lastSeenMs;

    public CompetitionMessage2(LiveSeiStruct liveSeiStruct, String str) {
        this.seiStruct = liveSeiStruct;
        this.source = str;
        // -1 marks both times as not yet recorded.
        this.firstSeenMs = -1L;
        this.lastSeenMs = -1L;
    }

    /**
     * Returns false when the struct or its app data is null, so callers need no null checks before
     * asking.
     */
    public final boolean hasFlaggedData() {
        LiveSeiStruct liveSeiStruct = this.seiStruct;
        if (liveSeiStruct == null) return false;
        SeiAppData seiAppData = liveSeiStruct.seiAppData;
        return seiAppData != null && seiAppData.isFlagged();
    }
}
