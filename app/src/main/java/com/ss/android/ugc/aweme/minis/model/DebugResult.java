package com.ss.android.ugc.aweme.minis.model;

import com.ss.android.ugc.aweme.minis.common.TiktokMinisDebug;

/**
 * How loading a mini app's meta in debug went: the debug info that came with it, and an error code
 * and reason (0 and null once it went well).
 */
public final class DebugResult {
    public TiktokMinisDebug debugInfo;
    public int debugErrorCode;
    public String debugErrorReason;

    public DebugResult(TiktokMinisDebug debugInfo, int debugErrorCode, String debugErrorReason) {
        this.debugInfo = debugInfo;
        this.debugErrorCode = debugErrorCode;
        this.debugErrorReason = debugErrorReason;
    }
}
