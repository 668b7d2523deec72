/*
 * Abstract bridge method exposed as "rewriteMsgData" with PRIVATE access; a subclass handles
 * RewriteMsgDataParams and produces a RewriteMsgResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 重写消息数据方法
 */
public abstract class RewriteMsgMethod extends BaseBridgeMethod<RewriteMsgDataParams, RewriteMsgResult> {

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(
            new Pair<>("TicketID", "32061")
    );

    /**
     * Unlike the other message methods, the fourth request key is rawData, and no result keys are
     * declared because RewriteMsgResult adds no properties.
     */
    @BridgeMethodInfo(name = "rewriteMsgData",
            params = {
                    "clientMsgId",
                    "serverMsgId",
                    "conversationId",
                    "rawData"
            })
    public final String name = "rewriteMsgData";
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
