/*
 * Contract for a feed component that can be checked for eligibility, visibility and activity,
 * exposes its FcpNodeProtocol, and has its active state set or reset against an FcpNodeRegistry;
 * NodeUpdateLambda calls setState before notifying the result handler.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

public interface ContentAssemProtocol {
    boolean canRun(ListItemHolder holder);

    boolean isActive();

    ComponentType6 getType();

    boolean isVisibleFor(ExposureRecord3 exposure, ListItemHolder holder);

    FcpNodeProtocol getProtocol();

    void resetState(FcpNodeRegistry config);

    void setState(boolean active, FcpNodeRegistry config);
}
