/*
 * Chooses the invite path from the request's entry type first, then the global setting, and falls
 * back to LEGACY. Because of this order, a UnifiedBatchInviteEntry request goes UNIFIED even while
 * the setting is off.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestUnifiedInviteRouteOptSetting;

/**
 * 多端点邀请路由策略解析器。
 *
 * 优先级:
 *   1. 请求来源为 UnifiedBatchInviteEntry -> UNIFIED
 *   2. setting enable -> UNIFIED
 *   3. 默认 -> LEGACY
 */
public final class InviteRouteResolver implements InviteRouteSelector {

    public final MultiGuestInviteRoutingCapability room;

    public InviteRouteResolver(MultiGuestInviteRoutingCapability room) {
        this.room = room;
    }

    @Override
    public final InvitePath select(InviteRequest2 request) {
        if (request.entry instanceof UnifiedBatchInviteEntry) {
            return InvitePath.UNIFIED;
        }
        if (MultiGuestUnifiedInviteRouteOptSetting.INSTANCE.enable()) {
            return InvitePath.UNIFIED;
        }
        return InvitePath.LEGACY;
    }
}
