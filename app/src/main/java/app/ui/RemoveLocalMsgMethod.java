/*
 * Abstract bridge method registered as "removeLocalMsgData" with PRIVATE access and handled by a
 * subclass; the final getters keep the name and access fixed.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 删除本地消息数据方法
 */
public abstract class RemoveLocalMsgMethod extends BaseBridgeMethod<RemoveLocalMsgParam, RemoveLocalMsgResult> {

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(
            new Pair<>("TicketID", "32004")
    );

    /**
     * Lists the five request keys and no result keys, matching RemoveLocalMsgResult, which
     * declares no properties of its own.
     */
    @BridgeMethodInfo(name = "removeLocalMsgData",
            params = {
                    "clientMsgId",
                    "serverMsgId",
                    "conversationId",
                    "clientDBKeys",
                    "clientRAMKeys"
            })
    public final String name = "removeLocalMsgData";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
