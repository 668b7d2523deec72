package com.ss.android.ugc.aweme.offline.tools.debug.gp;

/** The creation tools' debug switch: whether the debug options are open on this device. */
public interface IToolsDebugGpService {
    boolean isOpen();
}
