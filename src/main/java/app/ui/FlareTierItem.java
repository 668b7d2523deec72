/*
 * Describes a boost tier card. It maps block reasons to string resources, turns the card's expiry
 * into milliseconds, picks an icon by tier and builds a level label. A missing card gives an
 * expiry of 0. An unknown tier gives an empty card type.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

import alrelin.api.boost.Card;

public final class FlareTierItem extends BaseCardInfo {
    public final int tier;
    /**
     * RISK and PRIVATE share the same message resource.
     */
    public final Map<BoostBlockReason, String> labels;
    public Card card;
    public boolean expired;

    public FlareTierItem(int tier) {
        this.tier = tier;
        this.labels = MapUtils.mapOfPairs(new Pair[]{
                new Pair<BoostBlockReason, String>(BoostBlockReason.REUSE, ResUtil.getStringResource(R.string.kjz)),
                new Pair<BoostBlockReason, String>(BoostBlockReason.RISK, ResUtil.getStringResource(R.string.kk0)),
                new Pair<BoostBlockReason, String>(BoostBlockReason.TRAFFIC, ResUtil.getStringResource(R.string.kk1)),
                new Pair<BoostBlockReason, String>(BoostBlockReason.PRIVATE, ResUtil.getStringResource(R.string.kk0)),
                new Pair<BoostBlockReason, String>(BoostBlockReason.GATED, ResUtil.getStringResource(R.string.kjy))
        });
    }

    @Override
    public final long getExpireTime() {
        Card card = this.card;
        // Expiry is stored in seconds and scaled to milliseconds, so 60 becomes 60000.
        return card != null ? 1000L * card.expireTime : 0L;
    }

    @Override
    public final String getIconName() {
        // Tiers 5 and 6 map to icons 4 and 5. Tier 4 and any unknown tier fall back to the tier 1
        // icon.
        switch (this.tier) {
            case 2:
                return "ttlive_icon_flare_tier_2.png";
            case 3:
                return "ttlive_icon_flare_tier_3.png";
            case 5:
                return "ttlive_icon_flare_tier_4.png";
            case 6:
                return "ttlive_icon_flare_tier_5.png";
            default:
                return "ttlive_icon_flare_tier_1.png";
        }
    }

    @Override
    public final String getCardType() {
        String level;
        // Tier 4 shares level "1" with tier 1, and tier 5 yields level "4".
        switch (this.tier) {
            case 1:
            case 4:
                level = "1";
                break;
            case 2:
                level = "2";
                break;
            case 3:
                level = "3";
                break;
            case 5:
                level = "4";
                break;
            case 6:
                level = "5";
                break;
            default:
                level = "";
                break;
        }
        // An unknown tier returns an empty card type with no formatting.
        if (level.length() <= 0) {
            return "";
        }
        String str;
        // With the structure option on, level 2 gives the formatted level text, a space, then the
        // plural string chosen by retryCount.
        if (LiveCenterStructureOpt.INSTANCE.isEnable()) {
            str = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(ResUtil.getStringFormatted(R.string.kk5, level)).append(' ').append(ResUtil.getQuantityString2(R.plurals.ug, this.retryCount)));
        } else {
            str = ResUtil.getStringFormatted(R.string.kk5, level);
        }
        // A null formatted string falls back to empty.
        return str != null ? str : "";
    }
}
