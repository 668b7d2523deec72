/*
 * Mid-roll ad slot that adds to the base bookkeeping the positions of the last invalid non-reshow
 * ad and the last e-commerce ad. On each ad show it writes the gaps from those positions into the
 * stored AdPosition and into the event as ad_gap_001 and ad_gap_ecom.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class MidRollSlot extends AdSlotBase {
    /**
     * Position of the last non-reshow ad that failed isValidAd; -1 when none since reset.
     */
    public int lastAdIndex = -1;
    /**
     * Position of the last e-commerce ad; -1 when none since reset.
     */
    public int lastEcomIndex = -1;

    public MidRollSlot() {
        super("mid_roll");
    }

    @Override
    public final boolean isEligible(Aweme aweme) {
        return super.isEligible(aweme) && AdCheckUtils.isValidAd(aweme);
    }

    @Override
    public final void onAdShow(AdEventBuilder2 adEventBuilder2, String str) {
        // Position and count are lowered by one for the base call and the gap math, then restored
        // at the end.
        position--;
        shownCount--;
        super.onAdShow(adEventBuilder2, str);
        AdPosition adPosition = positions.get(str);
        if (adPosition != null) {
            int i = lastAdIndex;
            // The gap is (position - last) - 1 using the lowered position, so a lowered position
            // of 7 and lastAdIndex 3 give 3; it is -1 while no index is known.
            adPosition.adGapFyp = i == -1 ? -1 : (position - i) - 1;
            int i2 = lastEcomIndex;
            adPosition.adGapEcom = i2 == -1 ? -1 : (position - i2) - 1;
        }
        StringBuilder format3 = StringBuilderUtils.obtainBuilder().append("onAdShow, adGapFyp: ");
        AdPosition adPosition2 = positions.get(str);
        format3.append(adPosition2 != null ? Integer.valueOf(adPosition2.adGapFyp) : null);
        format3.append(", adGapEcom: ");
        AdPosition adPosition3 = positions.get(str);
        format3.append(adPosition3 != null ? Integer.valueOf(adPosition3.adGapEcom) : null);
        logDebug(StringBuilderUtils.buildString(format3));
        AdPosition adPosition4 = positions.get(str);
        if (adPosition4 != null) {
            adEventBuilder2.put(adPosition4.adGapFyp, "ad_gap_001");
            adEventBuilder2.put(adPosition4.adGapEcom, "ad_gap_ecom");
        }
        position++;
        shownCount++;
    }

    @Override
    public final void reset() {
        super.reset();
        lastAdIndex = -1;
        lastEcomIndex = -1;
    }

    @Override
    public final void recordPosition(Aweme aweme) {
        AwemeRawAd awemeRawAd;
        // Invalid non-reshow ads take priority, and e-commerce items are recorded only when they
        // fail that first test. Both indexes are taken before the base class records the item.
        if (aweme.isAd() && (awemeRawAd = aweme.getAwemeRawAd()) != null && !awemeRawAd.isReshowAd()
                && !AdCheckUtils.isValidAd(aweme)) {
            lastAdIndex = position;
        } else if (AdUtils2.isEcomAd(aweme)) {
            lastEcomIndex = position;
        }
        super.recordPosition(aweme);
    }
}
