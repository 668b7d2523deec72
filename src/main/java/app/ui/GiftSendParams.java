/*
 * Mutable holder of the values for sending a gift: sender and receiver ids and users, counts,
 * message, flags and extras. getSenderId fills senderId lazily from the sender user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.gift.model.LynxGiftExtra;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

public class GiftSendParams {
    public long duration;
    public long giftId;
    public long liveId;
    public long senderId;
    public User sender;
    public long receiverId;
    public User receiver;
    /**
     * String fields start as empty strings rather than null, except message.
     */
    public String traceId = "";
    public int groupCount;
    public int giftCount;
    public int repeatCount;
    public List<LynxGiftExtra> giftList;

    public String extraInfo = "";

    public final NullSafeConcurrentMap concurrentMap = new NullSafeConcurrentMap();
    public int limit = 1000;
    public boolean isAnonymous;
    public String message;
    public boolean isPrivate;
    public boolean isQuickSend;
    public boolean isCombo;
    public String sendSource = "";
    public Gift.LynxCrossScreenEffectInfo crossScreenEffectInfo;

    public long getLiveId() {
        return liveId;
    }

    // Falls back to the sender's user id when no explicit sender id was set.
    public final long getSenderId() {
        // Only a non-positive senderId is replaced, and only by a positive user id: senderId 0
        // with a sender whose id is 42 yields 42, while a sender id of 0 leaves 0.
        if (senderId <= 0 && sender != null && sender.getId() > 0) {
            // The value is written back, so later calls return it even if sender changes.
            this.senderId = sender.getId();
        }
        return this.senderId;
    }
}
