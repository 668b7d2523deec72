/*
 * Holder for HostDisplayResponse.DisplayInfo that is constructed by passing null to
 * ReadableValueHolder as its starting value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.HostDisplayResponse;

public final class DefaultDisplayInfoChannel extends ReadableValueHolder<HostDisplayResponse.DisplayInfo> {
    public DefaultDisplayInfoChannel() {
        super(null);
    }
}
