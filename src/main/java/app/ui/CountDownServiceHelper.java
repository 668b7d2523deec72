/*
 * Creates the count-down service and looks it up again through ScopedInjector's shared injector.
 * init logs the current role, clears CountDownService.released, provides a new service built on
 * the channel, and then posts an init event. getCountDownService reads the COUNT_DOWN_SERVICE
 * entry back.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.CountDownServiceInitEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.CountDownService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CountDownServiceHelper {
    /**
     * Creates the count-down service, registers it with {@link ScopedInjector}
     * and notifies the given channel that it was initialised.
     */
    public static void init(DataChannel dataChannel) {
        LinkMicALogger.iWithDefaults(12, "CountdownService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CountdownService create, role = ").append(LinkUserHelper.getCurrentRole())), null, null);
        CountDownService.released = false;
        ScopedInjector.injector.provide(new CountDownService(dataChannel), null);
        // A null channel still gets a service. Only the init event is skipped.
        if(dataChannel != null) {
            dataChannel.post(CountDownServiceInitEvent.class);
        }

    }

    public static AudienceSeiHandler getCountDownService() {
        // Yields null when nothing is stored under this key or when the stored object is not an
        // AudienceSeiHandler.
        Object service = ScopedInjector.injector.get("COUNT_DOWN_SERVICE");
        AudienceSeiHandler handler;
        if(service instanceof AudienceSeiHandler) {
            handler = (AudienceSeiHandler)service;
        } else {
            handler = null;
        }

        return handler;
    }
}
