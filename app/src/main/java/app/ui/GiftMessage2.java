/*
 * Accessors for a gift message record with timing, identity, display and per-user count fields.
 * Status, level, room id, and create, start and expire time can only be set through this type,
 * while message, gift and sender ids, price and repeat count can only be read.
 */
package app.ui;

import java.util.Map;

public interface GiftMessage2 {
    void setSendTime(long sendTime);

    long getSendTime();

    /**
     * Keys are Long ids and values are Integer counts; the contract does not say whether the map
     * is copied.
     */
    void setUserCounts(Map<Long, Integer> userCounts);

    boolean isEnabled();

    boolean isSelected();

    void setNickname(String nickname);

    void setStatus(int status);

    void setStickerPath(String stickerPath);

    void setStartTime(long startTime);

    Map<Long, Integer> getUserCounts();

    void setExpireTime(long expireTime);

    long getTimeoutMs();

    String getNickname();

    void setTimeoutMs(long timeoutMs);

    void setEnabled(boolean enabled);

    void setCreateTime(long createTime);

    void setRoomId(long roomId);

    void setLevel(int level);

    void setSelected(boolean selected);

    String getStickerPath();

    long getDuration();

    long getFromUserId();

    long getGiftId();

    long getMsgId();

    int getPrice();

    int getRepeatCount();

    void setDuration(long duration);
}
