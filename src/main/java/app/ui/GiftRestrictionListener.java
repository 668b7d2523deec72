/*
 * Message listener for gift dynamic restriction messages that logs each restriction and records it
 * in the gift filter manager's restrictionsById map, keyed by the message's room id. It registers
 * as a SYNC listener under the tag GiftRestriction. Messages of any other type are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.DynamicRestriction;
import com.bytedance.android.livesdk.model.message.GiftDynamicRestrictionMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class GiftRestrictionListener implements OnIMMessageListener {
    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage message) {
        if (message instanceof GiftDynamicRestrictionMessage) {
            GiftFilterManager filterManager = GiftManager.inst().getFilterManager();
            GiftDynamicRestrictionMessage message1 = (GiftDynamicRestrictionMessage) message;
            DynamicRestriction dynamicRestriction = message1.dynamicRestriction;
            long roomId = message1.baseMessage.roomId;
            // Throws NullPointerException when no filter manager is returned, before anything is
            // logged or stored.
            filterManager.getClass();
            // A message without a restriction leaves whatever is already stored for that room
            // untouched.
            if (dynamicRestriction != null) {
                // The warning includes the room id and the text from describeRestriction, for
                // example "applyOrUpdateInfoFromIM:123 " followed by that description.
                Logger26.warn("GiftFilterManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyOrUpdateInfoFromIM:").append(roomId).append(' ').append(GiftFilterManager.describeRestriction(dynamicRestriction))));
                Long key = roomId;
                filterManager.restrictionsById.put(key, dynamicRestriction);
            }
        }
    }

    @Override
    public final String messageListenerBizTag() {
        return "GiftRestriction";
    }
}
