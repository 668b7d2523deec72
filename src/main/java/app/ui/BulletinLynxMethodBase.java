/*
 * Base for the closeBulletinLynxContainer bridge method. It fixes the method's name and private
 * access level and takes CloseBulletinParams in and CloseBulletinResult out, leaving handle() to
 * subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BulletinLynxMethodBase extends BaseBridgeMethod6<CloseBulletinParams, CloseBulletinResult> {
    public static final Map<String, Object> ticketParams = SingletonMaps.mapOf(new Pair("TicketID", "40153"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @IdlMethodName(name = "closeBulletinLynxContainer", params = {"scene", "bulletinBoardId"})
    public final String name = "closeBulletinLynxContainer";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
