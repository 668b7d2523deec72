/*
 * Mutable holder for one gift send: the receiver, which gift and panel source, combo and retry
 * data, and result flags. Fields are public and set directly, and the one-argument constructor
 * fills only source.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

/**
 * Gift send request model.
 */
public final class GiftSendRequest {

    public boolean isAnonymous;

    public boolean isCombo;

    public boolean isLocked;

    public long lastUpdateTime;

    public User receiver;

    public long comboCount;

    public Long comboId;

    public boolean fromSelf;

    public String requestId;

    public boolean isPrivate;

    public boolean isSuccess;

    public GiftPanelSource2 source;

    public long giftId;

    /**
     * Starts at -1, as retryCount does, rather than 0.
     */
    public long timestamp = -1L;

    public int retryCount = -1;

    public OpenGiftPanelTask giftInfo;

    public String extraInfo = "";

    public boolean isRetry;

    public GiftSendRequest() {
    }

    public GiftSendRequest(GiftPanelSource2 source) {
        this.source = source;
    }
}
