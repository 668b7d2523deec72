package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.ab.LiveNewAiSummaryConfig;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;

import java.util.List;

public final class LiveAiSummaryPolicy {

    /**
     * Resolve which AI-Summary type the preview card gets.
     *
     * <h5>Precedence (top → bottom, first match wins)</h5>
     *
     * <ol>
     *   <li><b>{@code AI_SUMMARY_NOT_FETCHED}</b> — no {@link LiveAiSummary}
     *     or {@code aiSummaryList} is empty.</li>
     *   <li><b>{@code PROGRAMMED_LIVE}</b> — {@link HighlightEligibility} matches.</li>
     *   <li><b>{@code NOT_HIT_EXP}</b> — the room's {@link LiveNewAiSummaryConfig}
     *     is not enabled.</li>
     *   <li><b>{@code EC_ROOM}</b> — room sells goods
     *     ({@code hasCommerceGoods}).</li>
     *   <li><b>{@code HAS_BOARD}</b> — {@code boardUsingInfo.usingBoard == 1}.</li>
     *   <li><b>{@code GAME_ROOM}</b> — guessing game or rewards game is active.</li>
     *   <li><b>{@code FREQUENCY_CONTROL}</b> — shows in the last 24h reached
     *     {@code maxShowTimes}.</li>
     *   <li><b>{@code FREQUENCY_EXIT_24H}</b> / <b>{@code FREQUENCY_EXIT_14D}</b> —
     *     the stored exit time lies in the future; 24H when exit records exist.</li>
     *   <li>Otherwise the type stored for the room id in
     *     {@link DisplayTypeCache#typesByRoomId} (may be {@code null}).</li>
     * </ol>
     */
    public static AiSummaryDisplayType resolveType(PreviewLiveContextData ctx) {
        // (1) Backend summary not yet fetched / empty
        LiveAiSummary liveSummary = ctx == null ? null
                : (ctx.roomStruct == null ? null : ctx.roomStruct.getLiveAiSummary());
        // A null ctx or room also ends here, so later steps can rely on a non-empty summary list
        // but must still guard ctx and roomStruct themselves.
        if (liveSummary == null
                || liveSummary.aiSummaryList == null
                || liveSummary.aiSummaryList.isEmpty()) {
            return AiSummaryDisplayType.AI_SUMMARY_NOT_FETCHED;
        }

        // (2) Programmed-live bypass
        if (HighlightEligibility.isEligible(ctx)) {
            return AiSummaryDisplayType.PROGRAMMED_LIVE;
        }

        // (3) Experiment switch
        LiveNewAiSummaryConfig config = AiSummaryConfigHolder.config;
        // Gets null when there is no room. The result is read without a null check, so
        // resolveConfig must always return a config.
        LiveNewAiSummaryConfig cfg = AiSummaryConfigHolder.resolveConfig(ctx == null ? null : ctx.roomStruct);
        if (!cfg.enable) {
            return AiSummaryDisplayType.NOT_HIT_EXP;
        }

        // (4) Ecommerce room
        if (ctx != null && ctx.roomStruct != null && ctx.roomStruct.hasCommerceGoods) {
            return AiSummaryDisplayType.EC_ROOM;
        }

        // (5) Board in use
        if (ctx != null && ctx.roomStruct != null && ctx.roomStruct.boardUsingInfo != null
                && ctx.roomStruct.boardUsingInfo.usingBoard == 1L) {
            return AiSummaryDisplayType.HAS_BOARD;
        }

        // (6) Guessing game or rewards game
        if (PreviewGameGuessingHelper.isGuessingActive(ctx)
                || PreviewGameRewardsHelper.isRewardsActive(ctx)) {
            return AiSummaryDisplayType.GAME_ROOM;
        }

        // (7) Frequency control
        if (AiSummaryFreqConfigHolder.getConfig().enable) {
            int maxShowTimes = AiSummaryFreqConfigHolder.getConfig().maxShowTimes;
            try {
                long now = System.currentTimeMillis();

                // (7a) stored exit time still in the future?
                long lastExitTs = AiSummaryFreqStore.prefs().getLong(
                        AiSummaryFreqStore.prefsKey(), 0L);
                // 0 is the default when the key is absent and means no exit window. Only a stamp
                // strictly later than now blocks.
                boolean exitsTooRecent = lastExitTs > 0 && now < lastExitTs;

                AiSummaryDisplayType result = null;
                if (!exitsTooRecent) {
                    // (7b) count shows within the last 24h
                    List<String> showStamps = AiSummaryFreqStore.showTimestamps();
                    if (showStamps != null) {
                        int showCount = 0;
                        for (String stampStr : showStamps) {
                            // 86_400_000 ms is 24 h, and a stamp exactly 24 h old still counts. An
                            // unparsable stamp throws into the catch, which skips all frequency
                            // checks.
                            if (now - CastLongProtector.parseLong(stampStr) <= 86_400_000L) {
                                showCount++;
                            }
                            // Checked after every stamp. With maxShowTimes 3 and stamps 1h, 2h,
                            // 30h, 5h old, it returns on the fourth. With maxShowTimes 0 or less,
                            // the first stamp returns whatever its age; an empty list never
                            // returns.
                            if (showCount >= maxShowTimes) {
                                return AiSummaryDisplayType.FREQUENCY_CONTROL;
                            }
                        }
                    }
                } else {
                    // (7c) 24h vs 14d by whether any exit record exists
                    List<String> exitStamps = AiSummaryFreqStore.exitTimestamps();
                    // A non-empty exit list gives 24H. A null or empty list gives 14D.
                    result = (exitStamps != null && exitStamps.size() > 0)
                            ? AiSummaryDisplayType.FREQUENCY_EXIT_24H
                            : AiSummaryDisplayType.FREQUENCY_EXIT_14D;
                }
                // Only the exit branch sets result, so the show-count path falls through to the
                // cache when under the limit.
                if (result != null) return result;
            } catch (Exception e) {
                // falls through to the stored type
            }
        }

        // (8) Final fallback — lookup by current roomId
        Long roomId = ctx == null || ctx.roomStruct == null ? null : ctx.roomStruct.id;
        // roomId may be null. LinkedHashMap accepts a null key, so this returns whatever is stored
        // under null, or null.
        return DisplayTypeCache.typesByRoomId.get(roomId);
    }
}
