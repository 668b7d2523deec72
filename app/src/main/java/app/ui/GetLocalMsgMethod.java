/*
 * Abstract bridge method registered as "getLocalMsgData" with PRIVATE access, leaving the handling
 * of the typed param and result to a subclass. Both getters are final and return final fields, so
 * no subclass can change the name or the access level.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 获取本地消息数据方法
 */
public abstract class GetLocalMsgMethod extends BaseBridgeMethod<GetLocalMsgParam, GetLocalMsgResult> {

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(
            new Pair<>("TicketID", "31695")
    );

    /**
     * The annotation declares the request and result keys, and they match the keyPaths in
     * GetLocalMsgParam and GetLocalMsgResult.
     */
    @BridgeMethodInfo(name = "getLocalMsgData",
            params = {
                    "clientMsgId",
                    "serverMsgId",
                    "conversationId",
                    "clientDBKeys",
                    "clientRAMKeys"
            },
            results = {
                    "clientDBData",
                    "clientRAMData"
            })
    public final String name = "getLocalMsgData";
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
