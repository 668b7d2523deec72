/*
 * Immutable bundle of the gift and prop being sent, with their ids and four integer counts.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.Prop;
import com.bytedance.android.livesdk.model.Gift;

/**
 * Snapshot of gift send parameters.
 */
public final class GiftSendInfo2 {

    /**
     * Sentinel instance: every id and count is -1, and the Gift and Prop are newly built objects
     * rather than null.
     */
    public static final GiftSendInfo2 EMPTY = new GiftSendInfo2(
        -1L, new Gift(), -1L, new Prop(), -1, -1, -1, -1
    );

    public final long giftId;
    public final Gift gift;
    public final long propId;
    public final Prop prop;
    public final int comboCount;
    public final int batchSize;
    public final int retryLimit;
    public final int flags;

    /**
     * Arguments are stored as given, with no checks and no copying.
     */
    public GiftSendInfo2(
        long giftId, Gift gift, long propId, Prop prop,
        int comboCount, int batchSize, int retryLimit, int flags
    ) {
        this.giftId = giftId;
        this.gift = gift;
        this.propId = propId;
        this.prop = prop;
        this.comboCount = comboCount;
        this.batchSize = batchSize;
        this.retryLimit = retryLimit;
        this.flags = flags;
    }
}
