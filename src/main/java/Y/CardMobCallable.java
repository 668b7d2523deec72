/*
 * Sends analytics events for inserted feed cards, plus one popup report, each run as a Callable
 * whose call() dispatches on switchingField. recType holds what the chosen routine reads: a list
 * of Aweme for 0, a single Aweme for 1, 2 and 3, and a SparkPopupDialog for 4. enterFrom is sent
 * as enter_from for 0, 1 and 2, as survey_id for 3, and as the first field of the popup report for
 * 4. Each event routine fills a ParamsBuilder key by key, hands its params to
 * EventTracker.trackEventAll and returns Kotlin's Unit.
 */
package Y;

import X.TraceLogger;
import X.ParamsBuilder;
import X.SurveyManager;
import X.CardInsertTracker;
import X.EventTracker;
import X.IncentiveManagerHolder;
import X.SparkPopupDialog;
import X.TaskExecutor;
import X.TouchPointBridge;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;
import com.bytedance.touchpoint.api.model.PopupReportModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.feed.model.cardinsert.LynxTemplate;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class CardMobCallable implements Callable {

    /**
     * Chooses the routine in call(); any value outside 0 to 4 makes call() return null without
     * doing anything.
     */
    public final int switchingField;
    
    public String enterFrom;
    /**
     * Stored untyped and cast only inside the routine, so a value of the wrong type fails with a
     * ClassCastException when call() runs.
     */
    public Object recType;

    
    /**
     * Walks every Aweme in recType and sends one "special_shaped_card_server" event per entry
     * whose card source is 1 or 2. Entries without CardInsertInfo, or with any other source, are
     * skipped. recType must be a non-null list. For three items with source 1, no info and source
     * 5, exactly one event is sent.
     */
    public static final Object cardMobServer$_boring(CardMobCallable i) {
        
        TraceLogger.begin("MutantCardMobHelper@6495.cardMob4Server$2");
        final List<Aweme> entities = (List<Aweme>) i.recType;
        final String str = i.enterFrom;
        final Iterator<Aweme> iterator = entities.iterator();
        while (iterator.hasNext()) {
            final Aweme aweme = iterator.next();
            final CardInsertInfo cardInsertInfo = aweme.getCardInsertInfo();
            if (cardInsertInfo == null) {
                continue;
            }
            // Source 2 is handled entirely inside this branch and ends with continue, while source
            // 1 falls through to the block after it.
            final int cardSource = cardInsertInfo.getCardSource();
            if (cardSource != 1) {
                if (cardSource != 2) {
                    continue;
                }
                final ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.putSanitized("enter_from", str);
                // card_id is the fixed text "fyp_server" on this path, whereas the source-1 path
                // sends the numeric card type.
                paramsBuilder.putSanitized("card_id", "fyp_server");
                paramsBuilder.putSanitized("aweme_id", aweme.getAid());
                paramsBuilder.putSanitized("business_type", CardInsertTracker.getCardBusinessType(2, "fyp_server"));
                paramsBuilder.putSanitized("card_type", CardInsertTracker.getCardCategory(aweme));
                paramsBuilder.putSanitized("card_source", "fyp");
                // putInt takes the value first and the key second, the reverse of putSanitized.
                paramsBuilder.putInt(0, "is_uninsertion_card");
                final LynxTemplate lynxTemplate = cardInsertInfo.getLynxTemplate();
                paramsBuilder.putSanitized("biz_info", lynxTemplate != null ? lynxTemplate.getBizInfo() : null);
                final CardInsertInfo realTimeInfo = aweme.getCardInsertInfo();
                paramsBuilder.putInt(realTimeInfo != null ? realTimeInfo.isRealTime() : 0, "is_realtime");
                final CardInsertInfo timingInfo = aweme.getCardInsertInfo();
                paramsBuilder.putSanitized("show_timing", timingInfo != null ? timingInfo.getShowTiming() : null);
                EventTracker.trackEventAll("special_shaped_card_server", paramsBuilder.params);
                continue;
            }
            final ParamsBuilder paramsBuilder12 = new ParamsBuilder();
            paramsBuilder12.putSanitized("enter_from", str);
            // card_id carries the integer card type, and the same type rendered as a string is
            // what getCardBusinessType receives together with source 1.
            paramsBuilder12.putInt(cardInsertInfo.getCardType(), "card_id");
            paramsBuilder12.putSanitized("aweme_id", aweme.getAid());
            paramsBuilder12.putSanitized("business_type", CardInsertTracker.getCardBusinessType(1, String.valueOf(cardInsertInfo.getCardType())));
            paramsBuilder12.putSanitized("card_type", CardInsertTracker.getCardCategory(aweme));
            paramsBuilder12.putSanitized("card_source", "fcp");
            paramsBuilder12.putInt(0, "is_uninsertion_card");
            final LynxTemplate lynxTemplate = cardInsertInfo.getLynxTemplate();
            paramsBuilder12.putSanitized("biz_info", lynxTemplate != null ? lynxTemplate.getBizInfo() : null);
            final CardInsertInfo realTimeInfo = aweme.getCardInsertInfo();
            paramsBuilder12.putInt(realTimeInfo != null ? realTimeInfo.isRealTime() : 0, "is_realtime");
            final CardInsertInfo timingInfo = aweme.getCardInsertInfo();
            paramsBuilder12.putSanitized("show_timing", timingInfo != null ? timingInfo.getShowTiming() : null);
            // Both sources report under the same event name and differ only in card_id,
            // business_type and card_source ("fcp" here, "fyp" above).
            EventTracker.trackEventAll("special_shaped_card_server", paramsBuilder12.params);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("MutantCardMobHelper@6495.cardMob4Server$2");
        return unit;
    }

    /**
     * Used with index 0. enterFrom is fixed to "homepage_hot".
     */
    public CardMobCallable(List<Aweme> awemes, int i) {
        switchingField = i;
        this.recType = awemes;
        this.enterFrom = "homepage_hot";
    }

    /**
     * Sends a "special_shaped_card" show event for a survey card. recType must be a non-null
     * Aweme, because getAid() is called on it before the later null checks. survey_id is null when
     * SurveyManager finds no survey for the Aweme.
     */
    public static final Object cardMobShow$_boring(CardMobCallable i) {
        TraceLogger.begin("MutantCardMobHelper@6495.cardMobShow$2");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", i.enterFrom);
        paramsBuilder.putSanitized("card_id", "survey_card");
        FeedSurvey survey = SurveyManager.getSurvey((Aweme) i.recType);
        paramsBuilder.putSanitized("survey_id", survey != null ? survey.getSurveyKey() : null);
        paramsBuilder.putSanitized("aweme_id", ((Aweme) i.recType).getAid());
        Aweme aweme = (Aweme) i.recType;
        CardInsertInfo sourceInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        // The card source is boxed so that a missing CardInsertInfo reaches getCardBusinessType as
        // null rather than as 0.
        paramsBuilder.putSanitized("business_type", CardInsertTracker.getCardBusinessType(sourceInfo != null ? Integer.valueOf(sourceInfo.getCardSource()) : null, "survey_card"));
        paramsBuilder.putSanitized("card_type", "card");
        paramsBuilder.putSanitized("card_source", "client");
        // is_video_play and is_uninsertion_card are always 0 for this event.
        paramsBuilder.putInt(0, "is_video_play");
        paramsBuilder.putInt(0, "is_uninsertion_card");
        paramsBuilder.putSanitized("action_type", "show");
        CardInsertInfo bizInfoCard = aweme != null ? aweme.getCardInsertInfo() : null;
        LynxTemplate lynxTemplate = bizInfoCard != null ? bizInfoCard.getLynxTemplate() : null;
        paramsBuilder.putSanitized("biz_info", lynxTemplate != null ? lynxTemplate.getBizInfo() : null);
        CardInsertInfo realTimeInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putInt(realTimeInfo != null ? realTimeInfo.isRealTime() : 0, "is_realtime");
        CardInsertInfo timingInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putSanitized("show_timing", timingInfo != null ? timingInfo.getShowTiming() : null);
        EventTracker.trackEventAll("special_shaped_card", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MutantCardMobHelper@6495.cardMobShow$2");
        return unit;
    }

    /**
     * Live variant of the survey show event. enter_from is the constant "homepage_hot" and
     * enterFrom is sent as survey_id, so this index needs the three-argument constructor.
     * business_type is the fixed "live", and no biz_info is sent.
     */
    public static final Object liveSurveyCardMobShow$_boring(CardMobCallable i) {
        TraceLogger.begin("MutantCardMobHelper@6495.liveSurveyCardMobShow$1");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "homepage_hot");
        paramsBuilder.putSanitized("card_id", "survey_card_live");
        paramsBuilder.putSanitized("survey_id", i.enterFrom);
        paramsBuilder.putSanitized("aweme_id", ((Aweme) i.recType).getAid());
        paramsBuilder.putSanitized("business_type", "live");
        paramsBuilder.putSanitized("card_type", "card");
        paramsBuilder.putSanitized("card_source", "client");
        // is_video_play is put here as the string "0" through putSanitized, whereas the show and
        // click routines use putInt.
        paramsBuilder.putSanitized("is_video_play", "0");
        paramsBuilder.putInt(0, "is_uninsertion_card");
        paramsBuilder.putSanitized("action_type", "show");
        Aweme aweme = (Aweme) i.recType;
        CardInsertInfo realTimeInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putInt(realTimeInfo != null ? realTimeInfo.isRealTime() : 0, "is_realtime");
        CardInsertInfo timingInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putSanitized("show_timing", timingInfo != null ? timingInfo.getShowTiming() : null);
        EventTracker.trackEventAll("special_shaped_card", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MutantCardMobHelper@6495.liveSurveyCardMobShow$1");
        return unit;
    }

    /**
     * Click counterpart of the survey show event: the same keys plus action_type "click" and
     * click_type 1. Unlike cardMobShow it accepts a null Aweme, sending null for aweme_id and
     * passing null to getCardBusinessType.
     */
    public static final Object cardMobClick$_boring(CardMobCallable i) {
        TraceLogger.begin("MutantCardMobHelper@6495.cardMobClick$3");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", i.enterFrom);
        paramsBuilder.putSanitized("card_id", "survey_card");
        Aweme aweme = (Aweme) i.recType;
        paramsBuilder.putSanitized("aweme_id", aweme != null ? aweme.getAid() : null);
        CardInsertInfo sourceInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putSanitized("business_type", CardInsertTracker.getCardBusinessType(sourceInfo != null ? Integer.valueOf(sourceInfo.getCardSource()) : null, "survey_card"));
        paramsBuilder.putSanitized("card_type", "card");
        paramsBuilder.putSanitized("card_source", "client");
        paramsBuilder.putInt(0, "is_video_play");
        paramsBuilder.putInt(0, "is_uninsertion_card");
        paramsBuilder.putSanitized("action_type", "click");
        paramsBuilder.putInt(1, "click_type");
        CardInsertInfo bizInfoCard = aweme != null ? aweme.getCardInsertInfo() : null;
        LynxTemplate lynxTemplate = bizInfoCard != null ? bizInfoCard.getLynxTemplate() : null;
        paramsBuilder.putSanitized("biz_info", lynxTemplate != null ? lynxTemplate.getBizInfo() : null);
        CardInsertInfo realTimeInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putInt(realTimeInfo != null ? realTimeInfo.isRealTime() : 0, "is_realtime");
        CardInsertInfo timingInfo = aweme != null ? aweme.getCardInsertInfo() : null;
        paramsBuilder.putSanitized("show_timing", timingInfo != null ? timingInfo.getShowTiming() : null);
        EventTracker.trackEventAll("special_shaped_card", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MutantCardMobHelper@6495.cardMobClick$3");
        return unit;
    }
    /**
     * Builds a PopupReportModel from enterFrom and the popup's id and name, then posts it through
     * the touch-point network API. Returns the TaskExecutor from postPopupEvent, or null with
     * nothing sent when either the bridge from IncentiveManagerHolder or its API is absent.
     */
    public static final Object postClickEvent$_boring(final CardMobCallable cardMobCallable) {
        TraceLogger.begin("SparkDialog@5f0e.postClickEvent$1");
        TaskExecutor<Object> postPopupEvent;
        // recType must be a SparkPopupDialog whose dynamicDialog is set, because popId and name
        // are read from it without a check.
        PopupReportModel popupReportModel = new PopupReportModel(cardMobCallable.enterFrom, ((SparkPopupDialog) cardMobCallable.recType).dynamicDialog.popId, ((SparkPopupDialog) cardMobCallable.recType).dynamicDialog.name);
        TouchPointBridge touchPointBridge = IncentiveManagerHolder.INSTANCE.getTouchPointBridge();
        if (touchPointBridge != null) {
            final INetworkApi api = touchPointBridge.getApi();
            if (api != null) {
                postPopupEvent = api.postPopupEvent(popupReportModel);
            } else {
                postPopupEvent = null;
            }
        } else {
            postPopupEvent = null;
        }
        TraceLogger.end("SparkDialog@5f0e.postClickEvent$1");
        return postPopupEvent;
    }

    @Override
    public final Object call() {
        // Cases are not in numeric order. Each index maps to exactly one routine, and the
        // constructor must have supplied the recType that routine casts to.
        switch (switchingField) {
            case 0:
                return cardMobServer$_boring(this);

            case 1:
                return cardMobClick$_boring(this);

            case 3:
                return liveSurveyCardMobShow$_boring(this);

            case 4:
                return postClickEvent$_boring(this);

            case 2:
                return cardMobShow$_boring(this);

            default:
                return null;
        }
    }

    /**
     * Used for indices 1 and 2, with enterFrom fixed to "homepage_hot".
     */
    public CardMobCallable(Aweme aweme, int i) {
        switchingField = i;
        this.recType = aweme;
        this.enterFrom = "homepage_hot";
    }

    /**
     * Used for index 3, where str is the survey id and recType an Aweme, and for index 4, where
     * recType is a SparkPopupDialog.
     */
    public CardMobCallable(String str, Object recType, int i) {
        switchingField = i;
        this.enterFrom = str;
        this.recType = recType;
    }
}
