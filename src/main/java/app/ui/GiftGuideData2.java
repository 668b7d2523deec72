/*
 * Gift-guide trigger whose source selects where its effect codes come from.
 */
package app.ui;

import com.bytedance.android.livesdk.game.data.AudienceCommentGiftGuideInfo;

import java.util.ArrayList;
import java.util.List;

public final class GiftGuideData2 {
    public int source;
    public GameMomentData moment;
    public AudienceCommentGiftGuideInfo giftGuideInfo;

    /**
     * Source 1 reads the wrapped moment's effects and source 2 reads giftGuideInfo's list. Any
     * other source, or missing data, gives a fresh empty list.
     */
    public List<Integer> getMomentEffects() {
        List<Integer> momentEffects;

        if (source != 1) {
            if (source != 2) {
                momentEffects = new ArrayList();
            } else {
                if (giftGuideInfo != null && giftGuideInfo.momentEffects != null) {
                    momentEffects = giftGuideInfo.momentEffects;
                } else {
                    momentEffects = new ArrayList();
                }

            }
        } else {
            if (moment != null) {
                momentEffects = moment.getMomentEffects();
            } else {
                momentEffects = new ArrayList();
            }

        }
        return momentEffects;
    }

    public GiftGuideData2() {
        // A new instance defaults to source 1, the moment-based path.
        this.source = 1;
    }
}
