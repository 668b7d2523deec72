/*
 * Abstract bridge method "subscribeBulletin": calls are parsed into SubscribeBulletinParams and
 * answered with a SuccessResult12 that holds a numeric success value. SubscribeBulletinHandler
 * does the work, while this class fixes the name and private access level.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class SubscribeBulletinMethod extends BaseBridgeMethod6<SubscribeBulletinParams, SuccessResult12> {

    public static final Map<String, Object> ticketIds = MapsKt.mapOf(
            new Pair<>("TicketID", "38371")
    );

    @BridgeMethodInfo(
            name = "subscribeBulletin",
            params = {"bbid", "uid", "noNeedFollow", "conversationId", "messageId", "channelUser", "eventMap"},
            results = {"success"}
    )
    public final String name = "subscribeBulletin";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
