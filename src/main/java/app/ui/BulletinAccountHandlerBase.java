/*
 * Fixes the bridge identity of BulletinAccountHandler: the name didUpdateBulletinAccountInfo, the
 * declared params pinToInbox and bulletinBoardId, PRIVATE access, and the model types
 * BulletinAccountParams and BulletinEmptyResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BulletinAccountHandlerBase extends BaseBridgeMethod6<BulletinAccountParams, BulletinEmptyResult> {
    public static final Map<String, Object> ticketMap = SingleEntryMaps.mapOf(new Pair<>("TicketID", "38489"));
    @BridgeMethod(name = "didUpdateBulletinAccountInfo", params = {"pinToInbox", "bulletinBoardId"})
    public final String name;
    public final AccessLevel access;

    /**
     * Both final fields are set only here, and the getters return them unchanged.
     */
    public BulletinAccountHandlerBase() {
        this.name = "didUpdateBulletinAccountInfo";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
