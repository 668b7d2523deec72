/*
 * Declares two suspending POST calls, each returning its response through the continuation: one
 * lists the conversation inbox using paging query parameters, the other fetches permission data
 * and takes no parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.ConversationResponse;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.CreatorPermissionResponse;

public interface ConversationApi {
    /**
     * Gives callers the single ConversationApiCompanion instance through the interface itself.
     */
    ConversationApiCompanion COMPANION = ConversationApiCompanion.INSTANCE;

    /**
     * Each inbox source (creator, buyer and platform) has its own cursor and limit. The cursors
     * are nullable Integer, while the limits, the biz type and the message version are required
     * ints.
     */
    @PostRequest("/api/v1/im/shop_creator/creator/conversation_inbox_api/list")
    Object fetchConversationInbox(@QueryParam("shopCreatorCursor") Integer shopCreatorCursor, @QueryParam("shopCreatorLimit") int shopCreatorLimit, @QueryParam("shopBuyerCursor") Integer shopBuyerCursor, @QueryParam("shopBuyerLimit") int shopBuyerLimit, @QueryParam("shopPlatformCursor") Integer shopPlatformCursor, @QueryParam("shopPlatformLimit") int shopPlatformLimit, @QueryParam("PIGEON_BIZ_TYPE") int pigeonBizType, @QueryParam("Ecommercemsgexpversion") int messageExpVersion, Continuation<? super ConversationResponse> continuation);

    @PostRequest("/api/v1/affiliate/notification/ec_permission")
    Object fetchCreatorPermission(Continuation<? super CreatorPermissionResponse> continuation);
}
