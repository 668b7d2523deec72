package com.ss.android.ugc.aweme.offline.tools.debug.gp;

/**
 * The debug switch of a build without the creation tools' debug panel: its options are never open.
 * ServiceManager finds it through the service loader.
 */
public final class ClosedToolsDebugGpService implements IToolsDebugGpService {
    @Override
    public boolean isOpen() {
        return false;
    }
}
