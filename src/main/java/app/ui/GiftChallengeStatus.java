/*
 * A GiftStatus pairing a challenge id with its progress object, both fixed at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress;

public final class GiftChallengeStatus extends GiftStatus {
    public final long challengeId;
    public final GiftChallengeProgress progress;

    public GiftChallengeStatus(long j, GiftChallengeProgress giftChallengeProgress) {
        this.challengeId = j;
        this.progress = giftChallengeProgress;
    }
}
