/*
 * Renders battle item card messages in the public area. msgType selects the card kind, and each
 * kind compares its card's anchor id with the anchor id in the message info. The anchor who used
 * the card sees the card's own text, resolved through the pattern cache. A same-team anchor sees a
 * fixed string resource, and anyone else sees nothing. The top-2, top-3 and vault glove kinds are
 * also gated by remote settings. Type 100 is a locally built message that carries its own content
 * and belongs to the signed-in user.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVaultBoostingCardSettings;
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard;
import com.bytedance.android.livesdk.model.message.UseCriticalStrikeCard;
import com.bytedance.android.livesdk.model.message.UseExtraTimeCard;
import com.bytedance.android.livesdk.model.message.UseSmokeCard;
import com.bytedance.android.livesdk.model.message.UseSpecialEffectCard;
import com.bytedance.android.livesdk.model.message.UseTop2Card;
import com.bytedance.android.livesdk.model.message.UseTop3Card;
import com.bytedance.android.livesdk.model.message.UseVaultGloveCard;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

public final class BattleCardMessage extends PublicAreaMessageItem<LinkMicBattleItemCard> {
    public BattleCardMessage(LinkMicBattleItemCard message) {
        super(message);
    }

    @Override
    public final CharSequence getContent() {
        // Called for its effect on the message-info user before any case runs; its return value is
        // not used here.
        UserNameFormatter.prepareName(getMessageInfo().user);
        // Every case compares this id with the anchor id on its card. For example, a card anchor
        // id of 42 against an info anchor id of 42 returns the card's text. A different id returns
        // the team notice only if isSameTeam accepts the pair.
        long anchorId = getMessageInfo().anchorId;
        // The card's own text is shown to the anchor who used it; teammates get a fixed notice.
        switch (((LinkMicBattleItemCard) this.message).msgType) {
            case 2:
                UseCriticalStrikeCard useCriticalStrikeCard = ((LinkMicBattleItemCard) this.message).useCriticalStrikeCard;
                if (useCriticalStrikeCard != null && useCriticalStrikeCard.anchorId == anchorId) {
                    return toSpannable(useCriticalStrikeCard.displayContent);
                }
                // When the card is missing, null is passed as the second id and isSameTeam
                // decides; the owner test above has already failed.
                if (MatchItemUtils.isSameTeam(Long.valueOf(anchorId), useCriticalStrikeCard != null ? Long.valueOf(useCriticalStrikeCard.anchorId) : null)) {
                    return new SpannableString(StringResourceHelper.getStringResource(R.string.ovb));
                }
                // Neither the owner nor a teammate, so the item shows no content.
                return null;
            case 3:
                UseSmokeCard useSmokeCard = ((LinkMicBattleItemCard) this.message).useSmokeCard;
                if (useSmokeCard != null && useSmokeCard.anchorId == anchorId) {
                    return toSpannable(useSmokeCard.displayContent);
                }
                // Logs the current match type for smoke cards only, before the teammate check; the
                // log does not change the result.
                ChatLogger.log("TeamMateComm", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MatchType = ").append(LiveInteractServices.getLiveMatchService().getMatchType())));
                if (MatchItemUtils.isSameTeam(Long.valueOf(anchorId), useSmokeCard != null ? Long.valueOf(useSmokeCard.anchorId) : null)) {
                    return new SpannableString(StringResourceHelper.getStringResource(R.string.ovd));
                }
                return null;
            // Type 4 and every unlisted type render nothing.
            case 4:
            default:
                return null;
            case 5:
                // Extra-time cards have no teammate notice, so only the owning anchor sees any
                // text.
                UseExtraTimeCard useExtraTimeCard = ((LinkMicBattleItemCard) this.message).useExtraTimeCard;
                if (useExtraTimeCard != null && useExtraTimeCard.anchorId == anchorId) {
                    return toSpannable(useExtraTimeCard.displayContent);
                }
                return null;
            case 6:
                UseSpecialEffectCard useSpecialEffectCard = ((LinkMicBattleItemCard) this.message).useSpecialEffectCard;
                if (useSpecialEffectCard != null && useSpecialEffectCard.anchorId == anchorId) {
                    return toSpannable(useSpecialEffectCard.displayContent);
                }
                if (MatchItemUtils.isSameTeam(Long.valueOf(anchorId), useSpecialEffectCard != null ? Long.valueOf(useSpecialEffectCard.anchorId) : null)) {
                    return new SpannableString(StringResourceHelper.getStringResource(R.string.ovc));
                }
                return null;
            case 10:
                // With the top-2/top-3 setting off, these cards render nothing, not even for the
                // owner.
                if (!LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                    return null;
                }
                UseTop2Card useTop2Card = ((LinkMicBattleItemCard) this.message).useTop2Card;
                if (useTop2Card != null && useTop2Card.anchorId == anchorId) {
                    return toSpannable(useTop2Card.displayContent);
                }
                if (MatchItemUtils.isSameTeam(Long.valueOf(anchorId), useTop2Card != null ? Long.valueOf(useTop2Card.anchorId) : null)) {
                    // Top-2 and top-3 cards each use their own teammate string resource.
                    return new SpannableString(StringResourceHelper.getStringResource(R.string.w1u));
                }
                return null;
            case 11:
                if (!LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                    return null;
                }
                UseTop3Card useTop3Card = ((LinkMicBattleItemCard) this.message).useTop3Card;
                if (useTop3Card != null && useTop3Card.anchorId == anchorId) {
                    return toSpannable(useTop3Card.displayContent);
                }
                if (MatchItemUtils.isSameTeam(Long.valueOf(anchorId), useTop3Card != null ? Long.valueOf(useTop3Card.anchorId) : null)) {
                    return new SpannableString(StringResourceHelper.getStringResource(R.string.w1v));
                }
                return null;
            case 12:
                // The vault glove card is gated by its own setting, separate from the top-2/top-3
                // one.
                if (!LiveMatchVaultBoostingCardSettings.INSTANCE.getValue()) {
                    return null;
                }
                UseVaultGloveCard useVaultGloveCard = ((LinkMicBattleItemCard) this.message).useVaultGloveCard;
                if (useVaultGloveCard != null && useVaultGloveCard.anchorId == anchorId) {
                    return toSpannable(useVaultGloveCard.displayContent);
                }
                if (MatchItemUtils.isSameTeam(Long.valueOf(anchorId), useVaultGloveCard != null ? Long.valueOf(useVaultGloveCard.anchorId) : null)) {
                    return new SpannableString(StringResourceHelper.getStringResource(R.string.xv7));
                }
                return null;
            case 100:
                // Locally created message carries its own content
                return ((LinkMicBattleItemCard) this.message).localContent;
        }
    }

    @Override
    public final Text getDisplayText() {
        // Each branch returns the card's raw Text only when the card belongs to the info anchor,
        // and for types 10, 11 and 12 only while their setting is on. A card not owned by that
        // anchor does not return here; it falls through to the team-match check below.
        if (((LinkMicBattleItemCard) this.message).msgType == 2) {
            UseCriticalStrikeCard useCriticalStrikeCard = ((LinkMicBattleItemCard) this.message).useCriticalStrikeCard;
            if (useCriticalStrikeCard != null && useCriticalStrikeCard.anchorId == getMessageInfo().anchorId) {
                UseCriticalStrikeCard useCriticalStrikeCard2 = ((LinkMicBattleItemCard) this.message).useCriticalStrikeCard;
                if (useCriticalStrikeCard2 != null) {
                    return useCriticalStrikeCard2.displayContent;
                }
                return null;
            }
        }
        if (((LinkMicBattleItemCard) this.message).msgType == 3) {
            UseSmokeCard useSmokeCard = ((LinkMicBattleItemCard) this.message).useSmokeCard;
            if (useSmokeCard != null && useSmokeCard.anchorId == getMessageInfo().anchorId) {
                UseSmokeCard useSmokeCard2 = ((LinkMicBattleItemCard) this.message).useSmokeCard;
                if (useSmokeCard2 != null) {
                    return useSmokeCard2.displayContent;
                }
                return null;
            }
        }
        if (((LinkMicBattleItemCard) this.message).msgType == 5) {
            UseExtraTimeCard useExtraTimeCard = ((LinkMicBattleItemCard) this.message).useExtraTimeCard;
            if (useExtraTimeCard != null && useExtraTimeCard.anchorId == getMessageInfo().anchorId) {
                UseExtraTimeCard useExtraTimeCard2 = ((LinkMicBattleItemCard) this.message).useExtraTimeCard;
                if (useExtraTimeCard2 != null) {
                    return useExtraTimeCard2.displayContent;
                }
                return null;
            }
        }
        if (((LinkMicBattleItemCard) this.message).msgType == 6) {
            UseSpecialEffectCard useSpecialEffectCard = ((LinkMicBattleItemCard) this.message).useSpecialEffectCard;
            if (useSpecialEffectCard != null && useSpecialEffectCard.anchorId == getMessageInfo().anchorId) {
                UseSpecialEffectCard useSpecialEffectCard2 = ((LinkMicBattleItemCard) this.message).useSpecialEffectCard;
                if (useSpecialEffectCard2 != null) {
                    return useSpecialEffectCard2.displayContent;
                }
                return null;
            }
        }
        if (((LinkMicBattleItemCard) this.message).msgType == 10) {
            UseTop2Card useTop2Card = ((LinkMicBattleItemCard) this.message).useTop2Card;
            if (useTop2Card != null && useTop2Card.anchorId == getMessageInfo().anchorId && LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                UseTop2Card useTop2Card2 = ((LinkMicBattleItemCard) this.message).useTop2Card;
                if (useTop2Card2 != null) {
                    return useTop2Card2.displayContent;
                }
                return null;
            }
        }
        if (((LinkMicBattleItemCard) this.message).msgType == 11) {
            UseTop3Card useTop3Card = ((LinkMicBattleItemCard) this.message).useTop3Card;
            if (useTop3Card != null && useTop3Card.anchorId == getMessageInfo().anchorId && LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                UseTop3Card useTop3Card2 = ((LinkMicBattleItemCard) this.message).useTop3Card;
                if (useTop3Card2 != null) {
                    return useTop3Card2.displayContent;
                }
                return null;
            }
        }
        if (((LinkMicBattleItemCard) this.message).msgType == 12) {
            UseVaultGloveCard useVaultGloveCard = ((LinkMicBattleItemCard) this.message).useVaultGloveCard;
            if (useVaultGloveCard != null && useVaultGloveCard.anchorId == getMessageInfo().anchorId && LiveMatchVaultBoostingCardSettings.INSTANCE.getValue()) {
                UseVaultGloveCard useVaultGloveCard2 = ((LinkMicBattleItemCard) this.message).useVaultGloveCard;
                if (useVaultGloveCard2 != null) {
                    return useVaultGloveCard2.displayContent;
                }
                return null;
            }
        }
        // In a team match a card not owned by the info anchor has no display text. Outside a team
        // match the superclass decides.
        if (MatchStateUtils.isTeamMatch()) {
            return null;
        }
        return super.getDisplayText();
    }

    @Override
    public final boolean supportsDisplayText() {
        // Re-runs the whole getDisplayText chain, including the settings reads, on every call.
        return getDisplayText() != null;
    }

    @Override
    public final User getUser() {
        // Only locally built messages (type 100) are attributed to a user, namely the signed-in
        // user from the user service.
        if (((LinkMicBattleItemCard) this.message).msgType != 100) {
            return null;
        }
        CurrentUserInfo currentUser = UserService.getInstance().user().getCurrentUser();
        // A current user that is not a User instance becomes null, so the cast below cannot throw.
        if (!(currentUser instanceof User)) {
            currentUser = null;
        }
        return (User) currentUser;
    }

    /**
     * Formats a card's Text, preferring a cached pattern looked up by the text's key over its
     * default pattern. A null text gives null.
     */
    public static Spannable toSpannable(Text text) {
        if (text == null) {
            return null;
        }
        String defaultPattern = text.defaultPattern;
        String key = text.key;
        // A blank key skips the cache lookup. An empty cached pattern also keeps the default; for
        // example, key "k" with cached pattern "" formats with defaultPattern.
        String pattern = StringChecks.hasText(key) ? TextPatternCache.getInstance().getPattern(key) : null;
        if (!TextUtils.isEmpty(pattern)) {
            defaultPattern = pattern;
        }
        return TextPatternFormatter.formatPattern(defaultPattern, text, null);
    }
}
