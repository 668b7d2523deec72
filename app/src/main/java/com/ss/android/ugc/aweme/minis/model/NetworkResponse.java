package com.ss.android.ugc.aweme.minis.model;

/**
 * A mini app request's answer: its data (null where it failed), its error code (0 when it went
 * well), whether the data came from the disk cache rather than the network, the debug result of a
 * debug load, and whether the debug tool gave the data.
 */
public final class NetworkResponse<T> {
    public T data;
    public Integer errorCode;
    public boolean dataSourceFromDiskCache;
    public DebugResult debugResult;
    public boolean fromDebug;

    public NetworkResponse(T data, Integer errorCode, boolean dataSourceFromDiskCache, DebugResult debugResult, boolean fromDebug) {
        this.data = data;
        this.errorCode = errorCode;
        this.dataSourceFromDiskCache = dataSourceFromDiskCache;
        this.debugResult = debugResult;
        this.fromDebug = fromDebug;
    }
}
