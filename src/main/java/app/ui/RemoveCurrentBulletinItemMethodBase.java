package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Declares the removeCurrentBulletinItem bridge method with private access and two parameter
 * names. A static one-entry extras map is built once when the class loads.
 */
public abstract class RemoveCurrentBulletinItemMethodBase extends BaseBridgeMethod6<RemoveCurrentBulletinItemParams, RemoveCurrentBulletinItemResult> {

    public final AccessLevel access = AccessLevel.PRIVATE;

    @BridgeMethodSpec(name = "removeCurrentBulletinItem", params = {"bulletinBoardId", "itemId"})
    public final String name = "removeCurrentBulletinItem";

    public static final Map<String, Object> ticketExtras = MapHelper.createMapOf(new Pair<>("TicketID", "36766"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
