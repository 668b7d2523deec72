/*
 * Builds a ReorderInfo from an MHJoinMessage. The queue-reorder flag comes from the original
 * InviteGroupMessage, and the strategy score and name come from the business extra. Each missing
 * link in that chain falls back to 0.0, an empty name or false, so the method never returns null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinBizContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;

import webcast.im.JoinGroupMessageExtra;

public final class InvitationReorderUtil {
    public static final ReorderInfo buildReorderInfo(MHJoinMessage message) {
        // 空消息 → 不重排序
        if (message == null) {
            return new ReorderInfo(0.0,"",false);
        }
        // 队列重排序标识
        Object origin = message.originMessage;
        // Any other origin type, null included, counts as not coming from a reorder.
        boolean isFromReorder = (origin instanceof InviteGroupMessage) &&
                ((InviteGroupMessage) origin).isFromQueueReorder();
        // 重排序策略数据（strategyScore + strategyName）
        JoinGroupMessageExtra.InvitationReorderExtra reorder = null;
        MHJoinBizContent biz = message.bizContent;
        if (biz != null) {
            JoinGroupMessageExtra extra = biz.bizExtra;
            if (extra != null) {
                reorder = extra.invitationReorderExtra;
            }
        }
        double strategyScore = reorder != null ? reorder.strategyScore : 0.0;
        // A reorder extra that is present but has a null name still yields an empty name, with its
        // score kept.
        String strategyName = reorder != null && reorder.strategyName != null ?
                reorder.strategyName : "";
        return new ReorderInfo(strategyScore, strategyName, isFromReorder);
    }
}
