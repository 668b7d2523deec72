/*
 * Static forwarders that send event reports, a channel id and per-user video switches to the
 * current multi-host link session. Each method fetches the session from ServiceLocator7. When
 * FeatureGate18 is enabled it calls the session directly; otherwise it goes through the session's
 * getLinkRoomState delegate. A missing session or delegate turns the call into a silent no-op, so
 * callers get no signal that nothing was sent.
 */
package app.ui;

import java.util.Map;

public final class AnalyticsTracker3 {
    public static void reportEvent(String event, Map<String, ? extends Object> params, boolean flag) {
        CoHostDelegate delegate;
        LinkSession session;
        // The gate is read on every call, so toggling it switches the route for the next call
        // without any reset.
        if (FeatureGate18.isEnabled()) {
            session = ServiceLocator7.getMultiHostService().getLinkSession();
            if (session == null) {
                return;
            }
            session.updateLinkExtra(event, params, flag);
            return;
        }
        session = ServiceLocator7.getMultiHostService().getLinkSession();
        if (session == null) {
            return;
        }
        // Only the ungated route needs this delegate; a null delegate drops the report.
        if ((delegate = session.getLinkRoomState()) == null) {
            return;
        }
        delegate.reportEvent(event, params, flag);
    }

    public static void setChannelId(String channelId) {
        CoHostDelegate delegate;
        LinkSession session;
        if (FeatureGate18.isEnabled()) {
            session = ServiceLocator7.getMultiHostService().getLinkSession();
            if (session == null) {
                return;
            }
            session.setChannelId(channelId);
            return;
        }
        session = ServiceLocator7.getMultiHostService().getLinkSession();
        if (session == null) {
            return;
        }
        if ((delegate = session.getLinkRoomState()) == null) {
            return;
        }
        delegate.setChannelId(channelId);
    }

    /**
     * userId and enabled pass unchanged to whichever target the gate selects.
     */
    public static void setUserVideoEnabled(long userId, boolean enabled) {
        CoHostDelegate delegate;
        LinkSession session;
        if (FeatureGate18.isEnabled()) {
            session = ServiceLocator7.getMultiHostService().getLinkSession();
            if (session == null) {
                return;
            }
            session.setUserVideoEnabled(userId, enabled);
            return;
        }
        session = ServiceLocator7.getMultiHostService().getLinkSession();
        if (session == null) {
            return;
        }
        if ((delegate = session.getLinkRoomState()) == null) {
            return;
        }
        delegate.setUserVideoEnabled(userId, enabled);
    }

    public static final int DEFAULT_VALUE = 0;
}
