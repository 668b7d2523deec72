/*
 * Stateless helpers for the live match UI. They read the current battle or competition id, format
 * counts and score differences for display, and pull the active playbook, its tags or its
 * victory-lap effect from a DataChannel. They also convert gift metadata, scale bitmaps, and turn
 * an extreme high-score notice into a BattleHighScoreNoticeEvent. Values come from
 * LiveInteractServices, ServiceLocator26 services and the DataChannel passed in; buildTimeLeftText
 * builds its text with formatWithCommas and formatCompactCount.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService;
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreNoticeEvent;
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel;
import com.bytedance.android.livesdk.model.PreviewEffect;
import com.bytedance.android.livesdk.model.message.BattleNoticeExtremeHighScoreNotice;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta;
import com.bytedance.android.livesdkapi.depend.model.live.match.HighScoreControlCfg;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookTagAggregation;

public final class MatchUtils {
    /**
     * In a battle, returns getRoundDuration2 of the battle state as text, or the string "null"
     * when there is no state, because String.valueOf receives a null Long. In catch-bean or
     * take-stage matches it returns the competition pk id; otherwise it returns an empty string.
     */
    public static final String getCurrentBattleId() {
        ILiveCompetitionExternalService competitionService = ServiceLocator26.getService(ILiveCompetitionExternalService.class);
        if (LiveInteractServices.getLiveMatchService().isInBattle()) {
            BattleRoomState battleState = LiveInteractServices.getLiveMatchService().getBattleState(false);
            return String.valueOf(battleState != null ? Long.valueOf(battleState.getRoundDuration2()) : null);
        }
        if (!CompetitionAvailableHelper.isInCatchBeanMatch() && !CompetitionAvailableHelper.isInTakeStageMatch()) {
            return "";
        }
        return String.valueOf(competitionService.getPkId());
    }

    /**
     * Integer division truncates, so 1,500,000 gives "1M", 2,345 gives "2K" and 999 stays "999".
     * Negative numbers fall through unchanged.
     */
    public static final String formatCompactCount(long num) {
        if (num >= 1000000000) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(num / 1000000000).append('B'));
        }
        if (num >= 1000000) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(num / 1000000).append('M'));
        }
        if (num >= 1000) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(num / 1000).append('K'));
        }
        return String.valueOf(num);
    }

    /**
     * The ",###" pattern groups digits in threes, with the separator taken from the default
     * locale's symbols. The zero digit is forced to '0' so ASCII digits are produced; in a comma
     * locale, 1234567 gives "1,234,567".
     */
    public static final String formatWithCommas(long num) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setZeroDigit('0');
        String format = new DecimalFormat(",###", symbols).format(num);
        return format;
    }

    /**
     * Returns null when the channel, its ActivePlaybookData or that data's set is null; otherwise
     * returns what ListUtils17.first yields for the set.
     */
    public static final ActivePlaybook getActivePlaybook(DataChannel dataChannel) {
        Set<ActivePlaybook> activePlaybook;
        if (dataChannel == null) {
            return null;
        }
        ActivePlaybookData activePlaybookDat = (ActivePlaybookData) dataChannel.get(ActivePlaybookChannel.class);
        if (activePlaybookDat == null || (activePlaybook = activePlaybookDat.activePlaybook) == null) {
            return null;
        }
        return ListUtils17.first(activePlaybook);
    }

    /**
     * Joins the first-level tag type of each tag aggregation with commas, so types 1 and 3 give
     * "1,3". Returns an empty string when there is no content or no aggregations.
     */
    public static final String getTagTypesString(Playbook playbook) {
        List<PlaybookTagAggregation> list;
        PlaybookContent playbookContent = playbook.content;
        if (playbookContent == null || (list = playbookContent.tagAggregations) == null) {
            return "";
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeHint(list, 10));
        for (PlaybookTagAggregation playbookTagAggregation : list) {
            arrayList.add(String.valueOf(playbookTagAggregation.playbookFirstLevelTagType));
        }
        return ListUtils17.joinToString$default(arrayList, ",", null, null, null, 62);
    }

    /**
     * Reads only the first parameter map of the "victory_lap_funny_effect" task. A missing or
     * non-String resource_id or effectName falls back to the default effect's field. Returns null
     * when there are no task params, no such key, or an empty list.
     */
    public static final PreviewEffect getVictoryLapEffect(ActivePlaybook activePlaybook) {
        Map<String, List<Map<String, Object>>> collectTaskParams = PlaybookUtilKt.collectTaskParams(activePlaybook);

        if (collectTaskParams != null) {
            List list = (List) ((LinkedHashMap) collectTaskParams).get("victory_lap_funny_effect");
            if (list != null) {
                Iterator it3 = list.iterator();
                if (it3.hasNext()) {
                    Map map = (Map) it3.next();
                    PreviewEffect defaultEffect = new PreviewEffect("7262038681995710978", "");
                    Object obj = map.get("resource_id");
                    String str = null;
                    String str2 = obj instanceof String ? (String) obj : null;
                    if (str2 == null) {
                        str2 = defaultEffect.resourceId;
                    }
                    Object obj2 = map.get("effectName");
                    if (obj2 instanceof String) {
                        str = (String) obj2;
                    }
                    if (str == null) {
                        str = defaultEffect.effectName;
                    }
                    return new PreviewEffect(str2, str);
                }
            }
        }
        return null;
    }

    /**
     * Copies the id and icon and resolves the display name from giftNameKey through
     * LocalizedTextManager; a null meta gives null.
     */
    public static final GiftMode toGiftMode(GiftModeMeta giftModeMeta) {
        if (giftModeMeta == null) {
            return null;
        }
        GiftMode giftMode = new GiftMode();
        giftMode.giftId = giftModeMeta.giftId;
        giftMode.giftIconImage = giftModeMeta.giftIconImage;
        LocalizedTextManager.getInstance();
        String giftNameKey = giftModeMeta.giftNameKey;
        giftMode.giftName = LocalizedTextManager.getString(giftNameKey);
        return giftMode;
    }

    /**
     * Launches RemoveEffectCoroutine on the main dispatcher only when the live effect controller
     * still matches this resource and name; otherwise it just logs.
     */
    public static final void playVictoryLapEffect(String resourceId, String effectName) {
        EffectRepository2 liveEffectController = ServiceLocator26.getService(IEffectService.class).getLiveEffectController();
        ServiceLocator26.getService(IEffectService.class);
        if (liveEffectController.isEffectMatch(resourceId, effectName)) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new RemoveEffectCoroutine(liveEffectController, effectName, resourceId, null), 3);
            return;
        }
        Logger26.info("MultiMatchUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("victoryLapEffect, Effect no longer in use, name: ").append(effectName).append(", resId: ").append(resourceId)));
    }

    /**
     * Scales to exactly width by height. The cast makes the division floating point, so scaling a
     * 200x100 bitmap to 100x50 gives factors of 0.5 and 0.5. Filtering is off.
     */
    public static final Bitmap scaleBitmap(int width, int height, Bitmap bitmap) {
        int height2 = bitmap.getHeight();
        int width2 = bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / width2, (float) height / height2);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width2, height2, matrix, false);
        return createBitmap;
    }

    /**
     * Runs several guards in order: the notice must be present, its battleId must equal the
     * current state's getRoundDuration2 (0 when there is no state), a match must be in progress,
     * and the time left must be known and over 5. Only then does it pick a text and post a
     * BattleHighScoreNoticeEvent with the notice's threshold.
     */
    public static final void handleExtremeHighScoreNotice(DataChannel dataChannel, boolean useOriginText, LinkMicBattleNoticeMessage battleNoticeMessage, BattleInfoResponse battleInfoResponse) {
        Text obj;
        BattleNoticeExtremeHighScoreNotice battleNoticeExtremeHighScoreNotice = battleNoticeMessage.extremeHighScoreNotice;
        if (battleNoticeExtremeHighScoreNotice == null) {
            Logger26.error("MultiMatchUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleBattleExtremeHighScoreNoticeMessage").append(": extremeHighScoreNotice is null")));
            return;
        }
        BattleRoomState battleState = LiveInteractServices.getLiveMatchService().getBattleState(false);
        if ((battleState != null ? battleState.getRoundDuration2() : 0) != battleNoticeExtremeHighScoreNotice.battleId) {
            Logger26.error("MultiMatchUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleBattleExtremeHighScoreNoticeMessage").append(": battleId does not match current battleId")));
            return;
        }
        if (!LiveInteractServices.getLiveMatchService().isInMatch()) {
            Logger26.error("MultiMatchUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleBattleExtremeHighScoreNoticeMessage").append(": Not in match")));
            return;
        }
        LeftTimeData leftTimeData = (LeftTimeData) dataChannel.get(BattleTimeLeftChannel.class);
        if (leftTimeData == null) {
            return;
        }
        // A time left of exactly 5 is skipped, while 6 goes on.
        if (leftTimeData.leftTime <= 5) {
            Logger26.warn("MultiMatchUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleBattleExtremeHighScoreNoticeMessage").append(": Less than 5 seconds, skipping notice...")));
            return;
        }
        // When useOriginText is false, the display config comes from the battle state first and
        // falls back to the response's fuzzyDisplayConfigV2. The origin-viewer text is used when
        // there is no config, normal control is not applied, or the current user is in
        // originDisplayToUserList; otherwise the unrelated-viewer text is used.
        if (useOriginText) {
            obj = battleNoticeExtremeHighScoreNotice.displayTextOriginViewers;
        } else {
            BattleConfig tbo = LiveInteractServices.getLiveMatchService().getBattleState(false);
            HighScoreControlCfg originToDisplayViewerCfg = tbo != null ? tbo.getHighScoreCfg() : null;
            if (originToDisplayViewerCfg == null) {
                if (battleInfoResponse != null) {
                    originToDisplayViewerCfg = battleInfoResponse.fuzzyDisplayConfigV2;
                } else {
                    originToDisplayViewerCfg = null;
                }
            }
            long currentUserId = UserService.getInstance().user().getCurrentUserId();
            //只选择其中的一个
            obj = (originToDisplayViewerCfg == null || !originToDisplayViewerCfg.normalControlApplied || originToDisplayViewerCfg.originDisplayToUserList.contains(currentUserId)) ? battleNoticeExtremeHighScoreNotice.displayTextOriginViewers : battleNoticeExtremeHighScoreNotice.displayTextUnrelatedViewers;

        }
        if (obj == null) {
            Logger26.info("MultiMatchUtils", "handleBattleExtremeHighScoreNoticeMessage: Text is null");
        } else {
            dataChannel.put(BattleHighScoreNoticeEvent.class, new BattleHighScoreNoticeEventData(battleNoticeExtremeHighScoreNotice.extremeHighScoreThreshold, obj));
        }
    }

    /**
     * Returns the comma-formatted timeLeft when formatting is off or when neither value has
     * reached cfg.limit.
     */
    public static final String buildTimeLeftText(HighScoreFormatParams cfg, long timeLeft, long currentRound, boolean forceShow, boolean isOvertime) {

        String formatWithCommas = formatWithCommas(timeLeft);
        // 如果不启用简化格式，直接返回完整数字
        if (!cfg.formattingEnabled) {
            return formatWithCommas;
        }

        // 检查两个数值中是否有一个达到限定值
        long limit = cfg.limit;
        if (timeLeft >= limit || currentRound >= limit) {
            // 计算差值
            long i = timeLeft - currentRound;
            boolean check = true;
            if (check) {
                // Once the limit is reached, the plain number is dropped. The result stays empty
                // in overtime, when the difference is negative, or when it is zero and forceShow
                // is true.
                formatWithCommas = "";
                if (isOvertime) {
                    formatWithCommas = "";
                } else {
                    // 如果差值大于等于0,显示差值文本
                    if (i >= 0) {
                        // 差值大于0,显示差值
                        if (i != 0) {
                            // With a limit of 10000, values 12000 and 11500 give a difference of
                            // 500, shown through vsz as "500". Values 25000 and 12000 give 13000,
                            // which is at least the limit, so vsx shows the compact limit "10K".
                            if (i < limit) {
                                formatWithCommas =  DisplayUtils3.getStringFormatted(R.string.vsz, formatWithCommas(i));
                            } else {
                                formatWithCommas =  DisplayUtils3.getStringFormatted(R.string.vsx, formatCompactCount(limit));
                            }
                        } else if (!forceShow) {
                            formatWithCommas =  DisplayUtils3.getStringResource(R.string.vt0);
                        }
                    }
                }
            }
        }
        return  formatWithCommas;
    }
}
