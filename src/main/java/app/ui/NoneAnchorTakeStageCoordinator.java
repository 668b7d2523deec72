/*
 * Reacts to invite, reconnect and restart competition messages. It reads the performer ids from
 * their take-the-stage extra and passes them to the model's take-stage state as the anchor perform
 * order. Other message types are only logged. The order is rebuilt only when the extra lists more
 * than one performer.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.TakeTheStageBizExtra;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Take-the-stage coordinator that updates the perform sequence from competition messages.
 */
public final class NoneAnchorTakeStageCoordinator extends CompetitionCoordinatorBase implements MatchStageHandler {

    public NoneAnchorTakeStageCoordinator(MatchBaseWidget widget, CompetitionWidgetCallback callback) {
        super(widget, callback);
    }

    /**
     * Returns the extra's performer user ids in list order. It returns an empty list when the
     * message is null, has no take-the-stage extra, or has a null anchor list.
     */
    public static List<Long> getPerformAnchorUserIds(CompetitionSession msg) {
        if (msg == null) {
            return EmptyList2.INSTANCE;
        }
        TakeTheStageBizExtra extra = TakeTheStageUtils.getBizExtra(msg);
        if (extra != null) {
            List<TakeTheStageBizExtra.PerformAnchor> performAnchors = extra.performAnchors;
            if (performAnchors != null) {
                ArrayList<Long> userIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(performAnchors, 10));
                for (TakeTheStageBizExtra.PerformAnchor anchor : performAnchors) {
                    userIds.add(Long.valueOf(anchor.userId));
                }
                return userIds;
            }
        }
        return EmptyList2.INSTANCE;
    }

    /**
     * The three branches differ only in their log line. Each copies the ids into a new list before
     * passing them on, because updatePerformSequenceForAnchor keeps the list it receives as
     * performSequenceInfo.
     */
    @Override
    public final void onRoundEnd(CompetitionSession msg) {
        Logger20.logI("TakeStageNoneAnchorCoordinator", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("updateDataMsgByCoordinator").append(", message=").append(msg)));
        if (msg instanceof InviteMessage) {
            List<Long> ids = getPerformAnchorUserIds(msg);
            // With one performer or none there is nothing to order, so the current sequence is
            // kept.
            if (ids.size() > 1) {
                getCompetitionInfo().takeStageModel.updatePerformSequenceForAnchor(new ArrayList<>(ids));
            }
        } else if (msg instanceof ReconnectedSession) {
            ReconnectedSession message = (ReconnectedSession) msg;
            boolean isNewGame = message.inviteType.isRematch();
            Logger20.logI("TakeStageNoneAnchorCoordinator", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("handleAcceptMsg, isRematch:").append(isNewGame).append(", meanwhile scene handle invite lost")));
            List<Long> ids = getPerformAnchorUserIds(message);
            if (ids.size() > 1) {
                getCompetitionInfo().takeStageModel.updatePerformSequenceForAnchor(new ArrayList<>(ids));
            }
        } else if (msg instanceof CompetitionRestartState) {
            CompetitionRestartState message = (CompetitionRestartState) msg;
            boolean isNewGame = message.inviteType.isRematch();
            Logger20.logI("TakeStageNoneAnchorCoordinator", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("handleStartMsg, isRematch:").append(isNewGame).append(", maybe cause by invite api failed")));
            List<Long> ids = getPerformAnchorUserIds(message);
            if (ids.size() > 1) {
                getCompetitionInfo().takeStageModel.updatePerformSequenceForAnchor(new ArrayList<>(ids));
            }
        }
    }
}
