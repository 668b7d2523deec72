/*
 * One-argument function that fills a TakoCarriedUpData with answer values captured at
 * construction, then returns Unit, so its only effect is mutating the argument. It copies the
 * repeat key, message text, disclaimer and aweme cache, and the carry-in item's bings, images,
 * references, placeholders and sugs. It turns each Aweme into a SearchVideoItem. It also builds
 * two string maps of tracking parameters. A null eventTracker is tolerated: fields taken from the
 * tracker become null, and their map values become empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.tako.model.SearchVideoItem;
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.u;

public final class AnswerCarryInSetter extends BaseLambda implements Function1 {
    public final String repeatKey;
    public final String sendMsgContent;
    public final TakoEventTracker eventTracker;
    public final TakoSearchCarryInItem carryInItem;
    public final String disclaimerContent;
    public final List<Aweme> awemeListCache;
    public final String universalRank;
    public final String abaseId;

    /**
     * The list reference is stored as given, so later changes the caller makes to it are still
     * visible when invoke runs.
     */
    public AnswerCarryInSetter(String repeatKey, String sendMsgContent, TakoEventTracker tako, TakoSearchCarryInItem takoSearchCarryInItem, String disclaimerContent, List<? extends Aweme> list, String universalRank, String abaseId) {
        // Arity 1 matches Function1: invoke takes one TakoCarriedUpData.
        super(1);
        this.repeatKey = repeatKey;
        this.sendMsgContent = sendMsgContent;
        this.eventTracker = tako;
        this.carryInItem = takoSearchCarryInItem;
        this.disclaimerContent = disclaimerContent;
        this.awemeListCache = (List<Aweme>) list;
        this.universalRank = universalRank;
        this.abaseId = abaseId;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList<SearchVideoItem> videoList;
        TakoCarriedUpData takoCarriedUpData2 = (TakoCarriedUpData) obj;
        takoCarriedUpData2.setRepeatKey(this.repeatKey);
        takoCarriedUpData2.setSendMsgContent(this.sendMsgContent);
        TakoEventTracker tako = this.eventTracker;
        // Without a tracker the card type and message id are set to null, not to defaults.
        takoCarriedUpData2.setAnswerCardType(tako != null ? tako.getCardType() : null);
        TakoEventTracker tako2 = this.eventTracker;
        takoCarriedUpData2.setAnswerMsgId(tako2 != null ? tako2.getMessageId() : null);
        String text = this.carryInItem.text;
        // Null text gives null content; otherwise the text goes through u.LJJII with a newline and
        // an empty string as arguments.
        takoCarriedUpData2.setAnswerMsgContent(text != null ? u.LJJII(text, "\n", "") : null);
        List<Aweme> videos = this.carryInItem.videos;
        // A null video list stays null on the target rather than becoming an empty list, so the
        // two cases remain distinguishable.
        if (videos != null) {
            ArrayList<SearchVideoItem> videoItems = new ArrayList<>(CollectionUtils2.sizeOrDefault(videos, 10));
            for (Aweme aweme : videos) {
                String aid = aweme.getAid();
                // A missing aid becomes an empty string, so a SearchVideoItem never gets a null
                // id.
                if (aid == null) {
                    aid = "";
                }
                // The digg count defaults to 0 when an Aweme has no statistics.
                long diggCount = 0;
                AwemeStatistics statistics = aweme.getStatistics();
                if (statistics != null) {
                    diggCount = statistics.getDiggCount();
                }
                Video video = aweme.getVideo();
                UrlModel cover;
                // Any null step from video to cover to url list falls back to
                // EmptyListHolder.INSTANCE, so each item carries a non-null url list.
                List urlList = (video == null || (cover = video.getCover()) == null) ? null : cover.getUrlList();
                if (urlList == null) {
                    urlList = EmptyListHolder.INSTANCE;
                }
                videoItems.add(new SearchVideoItem(aid, diggCount, urlList));
            }
            videoList = videoItems;
        } else {
            videoList = null;
        }
        takoCarriedUpData2.setAnswerVideoList(videoList);
        takoCarriedUpData2.setAnswerBingList(this.carryInItem.bings);
        takoCarriedUpData2.setAnswerImageList(this.carryInItem.images);
        takoCarriedUpData2.setAnswerReferenceList(this.carryInItem.references);
        takoCarriedUpData2.setAnswerPlaceHolders(this.carryInItem.placeholderSources);
        takoCarriedUpData2.setAnswerDisclaimerContent(this.disclaimerContent);
        takoCarriedUpData2.setSugList(this.carryInItem.sugs);
        takoCarriedUpData2.setAnswerAwemeListCache(this.awemeListCache);
        // Each of the six values falls back to an empty string, so the map never holds null; with
        // a null tracker, a universalRank of "3" and a null abaseId, only universal_rank is
        // non-empty.
        Pair[] messageParams = new Pair[6];
        String rank = this.universalRank;
        if (rank == null) {
            rank = "";
        }
        messageParams[0] = new Pair("universal_rank", rank);
        TakoEventTracker tako3 = this.eventTracker;
        String messageType = tako3 != null ? tako3.getMessageType() : null;
        if (messageType == null) {
            messageType = "";
        }
        messageParams[1] = new Pair("message_type", messageType);
        TakoEventTracker tako4 = this.eventTracker;
        String logId = tako4 != null ? tako4.getLogId() : null;
        if (logId == null) {
            logId = "";
        }
        messageParams[2] = new Pair("log_id", logId);
        TakoEventTracker tako5 = this.eventTracker;
        String idList = tako5 != null ? tako5.getIdList() : null;
        if (idList == null) {
            idList = "";
        }
        messageParams[3] = new Pair("id_list", idList);
        TakoEventTracker tako6 = this.eventTracker;
        // The int flag is stringified, so 1 becomes "1"; only a missing tracker yields an empty
        // string.
        String quoteVideo = tako6 != null ? Integer.valueOf(tako6.isQuoteVideo()).toString() : null;
        if (quoteVideo == null) {
            quoteVideo = "";
        }
        messageParams[4] = new Pair("is_quote_video", quoteVideo);
        String abase = this.abaseId;
        messageParams[5] = new Pair("abase_id", abase != null ? abase : "");
        takoCarriedUpData2.setMessageMobParams(MapUtilsKt.pairsToMap(messageParams));
        // The sug map reuses log_id and abase_id from the message map and adds
        // engine_message_type, the card type as a decimal string, so card type 50 becomes "50" and
        // null becomes "".
        Pair[] sugParams = new Pair[3];
        TakoEventTracker tako7 = this.eventTracker;
        String logId2 = tako7 != null ? tako7.getLogId() : null;
        if (logId2 == null) {
            logId2 = "";
        }
        sugParams[0] = new Pair("log_id", logId2);
        TakoEventTracker tako8 = this.eventTracker;
        Integer cardType = tako8 != null ? tako8.getCardType() : null;
        String engineMessageType = cardType == null ? null : cardType.toString();
        if (engineMessageType == null) {
            engineMessageType = "";
        }
        sugParams[1] = new Pair("engine_message_type", engineMessageType);
        String abase2 = this.abaseId;
        sugParams[2] = new Pair("abase_id", abase2 != null ? abase2 : "");
        takoCarriedUpData2.setSugMobParams(MapUtilsKt.pairsToMap(sugParams));
        return Unit.INSTANCE;
    }
}
