/*
 * Receives game guess widget messages and merges them into a preview guess board widget. onMessage
 * converts the live SDK guess model tree into the feed model tree, then passes it to mergeWidgets
 * together with the widget's current widgets. The conversion walks widgets and user ranks, and
 * each level builds a fresh feed object field by field. Round and text conversion turn missing
 * strings into empty strings and missing numbers into zero, while option, stats and rank
 * conversion copy values as they are.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GuessOptionStats;
import com.bytedance.android.livesdk.game.model.GuessOptions;
import com.bytedance.android.livesdk.game.model.GuessRankUserInfo;
import com.bytedance.android.livesdk.game.model.GuessRoundStats;
import com.bytedance.android.livesdk.game.model.GuessWidget;
import com.bytedance.android.livesdk.model.message.GameGuessWidgetsMessage;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing.PreviewGameGuessBoardWidget;
import com.ss.android.ugc.aweme.feed.model.live.GuessRound;
import com.ss.android.ugc.aweme.feed.model.live.GuessText;
import com.ss.android.ugc.aweme.feed.model.live.GuessWidgets;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.List;
import java.util.Map;

public final class GuessWidgetsMessageListener implements OnIMMessageListener {

    public final PreviewGameGuessBoardWidget widget;

    public GuessWidgetsMessageListener(final PreviewGameGuessBoardWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final IMListenerType messageListenerType() {
        // Reports SYNC as this listener's type to the IM framework, alongside the biz tag below.
        return IMListenerType.SYNC;
    }

    @Override
    public final String messageListenerBizTag() {
        return "Billboard_Preview";
    }

    @Override
    public final void onMessage(final IMessage message) {
        // Null and every other message type are ignored, because instanceof is false for them.
        if (!(message instanceof GameGuessWidgetsMessage)) {
            return;
        }
        Map<String, Object> params = GlobalParams.PARAMS;
        // toWidgets returns null when the message has no guess widgets, so mergeWidgets can
        // receive null as the incoming value.
        widget.mergeWidgets(
                widget.currentWidgets,
                toWidgets(((GameGuessWidgetsMessage) message).guessWidgets)
        );
    }

    private final GuessWidgets toWidgets(final com.bytedance.android.livesdk.game.model.GuessWidgets source) {
        if (source == null) {
            return null;
        }
        final GuessWidgets guessWidgets = new GuessWidgets();
        // Both loops read source.guessWidgets and source.userRank directly, so a null list throws.
        // Elements are converted and appended in source order.
        for (final GuessWidget item : source.guessWidgets) {
            guessWidgets.guessWidgets.add(toGuessWidget(item));
        }
        for (final GuessRankUserInfo userInfo : source.userRank) {
            guessWidgets.userRank.add(toUserRank(userInfo));
        }
        return guessWidgets;
    }

    private final com.ss.android.ugc.aweme.feed.model.live.GuessWidget toGuessWidget(final com.bytedance.android.livesdk.game.model.GuessWidget source) {
        // versionId and totalBetMembers are copied directly; only the round goes through its own
        // conversion.
        final com.ss.android.ugc.aweme.feed.model.live.GuessWidget guessWidget = new com.ss.android.ugc.aweme.feed.model.live.GuessWidget();
        guessWidget.versionId = source.versionId;
        guessWidget.totalBetMembers = source.totalBetMembers;
        guessWidget.guessRound = toGuessRound(source.guessRound);
        return guessWidget;
    }

    private final GuessRound toGuessRound(final com.bytedance.android.livesdk.game.model.GuessRound source) {
        final GuessRound round = new GuessRound();
        // Each field guards against a null source. A missing round still becomes a round with an
        // empty title text, empty id strings, zero times, status and live id, and no options.
        round.title = toGuessText((source != null) ? source.title : null);
        round.roundIdStr = (source != null && source.roundIdStr != null) ? source.roundIdStr : "";
        if (source != null) {
            final List<com.bytedance.android.livesdk.game.model.GuessOptions> guessOptions = source.guessOptions;
            if (guessOptions != null) {
                // A null option list leaves the new round's options untouched; each present option
                // goes through toGuessOption, which needs it to be non-null.
                for (final GuessOptions option : guessOptions) {
                    round.guessOptions.add(toGuessOption(option));
                }
            }
        }
        round.winOption = (source != null && source.winOption != null) ? source.winOption : "";
        round.startTime = ((source != null) ? source.startTime : 0L);
        round.endTime = ((source != null) ? source.endTime : 0L);
        round.guessStatus = ((source != null) ? source.guessStatus : 0);
        round.roomIdStr = (source != null && source.roomIdStr != null) ? source.roomIdStr : "";
        round.liveId = ((source != null) ? source.liveId : 0L);
        // When stats are absent, guessRoundStats keeps the value the new GuessRound was
        // constructed with instead of being set to null.
        final com.ss.android.ugc.aweme.feed.model.live.GuessRoundStats roundStats = toRoundStatus((source != null) ? source.guessRoundStats : null);
        // stats are only copied when the server sent them
        if (roundStats != null) {
            round.guessRoundStats = roundStats;
        }
        round.correctedOption = (source != null && source.correctedOption != null) ? source.correctedOption : "";
        round.serverTime = ((source != null) ? source.serverTime : 0L);
        round.anchorId = (source != null && source.anchorId != null) ? source.anchorId : "";
        round.creatorId = (source != null && source.creatorId != null) ? source.creatorId : "";
        round.operatorId = (source != null && source.operatorId != null) ? source.operatorId : "";
        round.operatorName = (source != null && source.operatorName != null) ? source.operatorName : "";
        return round;
    }

    /**
     * Unlike option text, a missing source, key or desc here becomes an empty string, and a
     * missing source gives a type of 0.
     */
    private final GuessText toGuessText(final com.bytedance.android.livesdk.game.model.GuessText source) {
        final GuessText guessText = new GuessText();
        guessText.key = (source != null && source.key != null) ? source.key : "";
        guessText.desc = (source != null && source.desc != null) ? source.desc : "";
        guessText.type = ((source != null) ? source.type : 0L);
        return guessText;
    }

    private final com.ss.android.ugc.aweme.feed.model.live.GuessOptions toGuessOption(final com.bytedance.android.livesdk.game.model.GuessOptions source) {
        final com.ss.android.ugc.aweme.feed.model.live.GuessOptions option = new com.ss.android.ugc.aweme.feed.model.live.GuessOptions();
        // Option text is copied as is, so a null key or desc stays null, and a missing text leaves
        // option.text unset.
        final com.bytedance.android.livesdk.game.model.GuessText sourceText = source.text;
        if (sourceText != null) {
            final GuessText text = new GuessText();
            text.key = sourceText.key;
            text.desc = sourceText.desc;
            text.type = sourceText.type;
            option.text = text;
        }
        // Missing option stats leave the new option's default stats in place.
        final com.ss.android.ugc.aweme.feed.model.live.GuessOptionStats optionStats = toOptionStats(source.guessOptionStats);
        if (optionStats != null) {
            option.guessOptionStats = optionStats;
        }
        // serialNum and optionIdStr are copied without defaults.
        option.serialNum = source.serialNum;
        option.optionIdStr = source.optionIdStr;
        return option;
    }

    private final com.ss.android.ugc.aweme.feed.model.live.GuessOptionStats toOptionStats(final GuessOptionStats source) {
        if (source == null) {
            return null;
        }
        final com.ss.android.ugc.aweme.feed.model.live.GuessOptionStats guessOptionStats = new com.ss.android.ugc.aweme.feed.model.live.GuessOptionStats();
        guessOptionStats.memberNum = source.memberNum;
        guessOptionStats.pointsNum = source.pointsNum;
        guessOptionStats.bonusOdds = source.bonusOdds;
        return guessOptionStats;
    }

    /**
     * Only the avatar URI is carried into the feed rank entry.
     */
    private final com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo toUserRank(final GuessRankUserInfo source) {
        final com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo guessRankUserInfo = new com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo();
        guessRankUserInfo.avatarUri = source.avatarUri;
        return guessRankUserInfo;
    }

    /**
     * Returning null lets the round keep its default stats rather than receive an empty object.
     */
    private final com.ss.android.ugc.aweme.feed.model.live.GuessRoundStats toRoundStatus(final GuessRoundStats source) {
        if (source == null) {
            return null;
        }
        final com.ss.android.ugc.aweme.feed.model.live.GuessRoundStats guessRoundStats = new com.ss.android.ugc.aweme.feed.model.live.GuessRoundStats();
        guessRoundStats.memberNums = source.memberNums;
        guessRoundStats.pointsNum = source.pointsNum;
        guessRoundStats.pointsSplitNum = source.pointsSplitNum;
        guessRoundStats.pointsVotedToAnchor = source.pointsVotedToAnchor;
        guessRoundStats.totalMembersNums = source.totalMembersNums;
        return guessRoundStats;
    }
}
