/*
 * Abstract bridge method named "setLocalMsgData" with PRIVATE access; subclasses supply the
 * handling, while the final getters pin the name and access.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 设置本地消息数据方法
 */
public abstract class SetLocalMsgMethod extends BaseBridgeMethod<SetLocalMsgParam, SetLocalMsgResult> {

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(
            new Pair<>("TicketID", "31687")
    );

    /**
     * These request keys carry data maps rather than key lists, and the annotation declares no
     * result keys.
     */
    @BridgeMethodInfo(name = "setLocalMsgData",
            params = {
                    "clientMsgId",
                    "serverMsgId",
                    "conversationId",
                    "clientDBData",
                    "clientRAMData"
            })
    public final String name = "setLocalMsgData";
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
