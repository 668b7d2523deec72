/*
 * Base for the bridge method x.getContainerID. It fixes the method name and public access,
 * declares containerID as its one result key, and leaves handle to subclasses such as
 * GetContainerIdMethod2.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetContainerIdBaseMethod extends BaseBridgeMethod<GetContainerIdParams, GetContainerIdResult> {
    public static final Map<String, Object> metaInfo = MapUtils.mapOf(new Pair<>("TicketID", "35315"));
    @BridgeMethodInfo(name = "x.getContainerID", results = "containerID")
    public final String name = "x.getContainerID";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
