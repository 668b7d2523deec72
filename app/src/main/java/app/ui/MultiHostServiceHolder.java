/*
 * Wraps one IMultiHostService reference in a final field set at construction.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;

public final class MultiHostServiceHolder {
    public final IMultiHostService hostService;

    public MultiHostServiceHolder(IMultiHostService multiHostService) {
        this.hostService = multiHostService;
    }
}
