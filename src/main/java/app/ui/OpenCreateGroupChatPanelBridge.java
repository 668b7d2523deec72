/*
 * Base for the openCreateGroupChatPanel bridge method. It fixes the name and a private access
 * level. Its BridgeMethod annotation lists fourteen parameter keys, from the entry fields to
 * selection, sticky-top and header settings. It declares no result keys and leaves handle to
 * subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenCreateGroupChatPanelBridge extends BaseBridgeMethod<OpenCreateGroupChatPanelParams, OpenCreateGroupChatPanelResult> {

    public final AccessLevel access = AccessLevel.PRIVATE;

    @BridgeMethod(name = "openCreateGroupChatPanel", params = {"enterFrom", "enterMethod", "bizLine", "bizScene", "groupType", "extraETParams", "isFullScreen", "showActiveStatus", "defaultSelectedIdList", "enterChatRoomAfterCreatedSuccess", "confirmButtonText", "stickyTopUidList", "stickyTopText", "headerList"})
    public final String name = "openCreateGroupChatPanel";
    public static final Map<String, Object> TICKET_PARAMS = MapsJVM.mapOf(new Pair<>("TicketID", "37033"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
