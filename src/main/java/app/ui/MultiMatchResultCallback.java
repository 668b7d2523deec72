/*
 * Turns the mode chosen in the match launcher into a match flow on the given widget. Each
 * supported type first creates the matching view, then passes the launcher's prepare response to
 * the widget's manager, then forwards an icon click with the enter-from value from the tracking
 * context. Standard match types go through matchManager; take-the-stage and catch-beans go through
 * competitionDelegate. A null manager skips its step silently, and an unknown type is only logged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;

// 根据模式选择结果创建对应的匹配视图
public final class MultiMatchResultCallback implements MatchEventListener {
    public final MultiMatchAnchorWidget widget;

    public MultiMatchResultCallback(MultiMatchAnchorWidget multiMatchAnchorWidget) {
        this.widget = multiMatchAnchorWidget;
    }

    @Override
    public final void onMatchEvent(ShowChooseModePanelResult launcherDispatchResult) {
        LiveLog.logInfo("MultiMatchWidget", StringBuilders.build(StringBuilders.obtain().append("LauncherDispatchCallback, result.resultType=").append(launcherDispatchResult.resultType)));

        MultiMatchAnchorWidget multiMatchAnchorWidget = widget;
        MatchType matchType = launcherDispatchResult.resultType;

        // Every create call passes MATCH_CREATE_SOURCE_MODE_SELECT and false; only the view kind
        // and match type differ.
        switch (matchType) {
            case MATCH_TYPE_1V1:
                multiMatchAnchorWidget.doCreatedNewArchMatchView(MatchCreateSource.MATCH_CREATE_SOURCE_MODE_SELECT, MatchType.MATCH_TYPE_1V1, false);
                LiveMatchManager liveMatchManager = multiMatchAnchorWidget.matchManager;
                // instanceof is already false for null, so this pair acts only as a null check on
                // the manager.
                if ((liveMatchManager instanceof LiveMatchManager) && liveMatchManager != null) {
                    liveMatchManager.updateMatchPrepareInfo(launcherDispatchResult.prepareResponse);
                }
                String enterFrom = LinkServiceLocator.getLiveMatchHelper().getTrackingContext().getEnterFrom();
                // The manager is read from the widget again after the earlier steps, so the click
                // goes to whatever the field holds at this point.
                LiveMatchManager liveMatchManager2 = multiMatchAnchorWidget.matchManager;
                if (liveMatchManager2 != null) {
                    liveMatchManager2.onMatchIconClick(enterFrom);
                    return;
                }
                return;
            case MATCH_TYPE_2V2:
                // Here the enter-from value is read before the view is created; in the other cases
                // it is read after.
                String enterFrom2 = LinkServiceLocator.getLiveMatchHelper().getTrackingContext().getEnterFrom();
                multiMatchAnchorWidget.doCreatedNewArchMatchView(MatchCreateSource.MATCH_CREATE_SOURCE_MODE_SELECT, MatchType.MATCH_TYPE_2V2, false);
                LiveMatchManager liveMatchManager3 = multiMatchAnchorWidget.matchManager;
                if ((liveMatchManager3 instanceof LiveMatchManager) && liveMatchManager3 != null) {
                    liveMatchManager3.updateMatchPrepareInfo(launcherDispatchResult.prepareResponse);
                }
                LiveMatchManager liveMatchManager4 = multiMatchAnchorWidget.matchManager;
                if (liveMatchManager4 != null) {
                    liveMatchManager4.onMatchIconClick(enterFrom2);
                    return;
                }
                return;
            case MATCH_TYPE_INDIVIDUAL:
            // Individual and 1vN share one path and pass the result type through unchanged.
            case MATCH_TYPE_1VN:
                multiMatchAnchorWidget.doCreatedNewArchMatchView(MatchCreateSource.MATCH_CREATE_SOURCE_MODE_SELECT, launcherDispatchResult.resultType, false);
                LiveMatchManager liveMatchManager5 = multiMatchAnchorWidget.matchManager;
                if ((liveMatchManager5 instanceof LiveMatchManager) && liveMatchManager5 != null) {
                    liveMatchManager5.updateMatchPrepareInfo(launcherDispatchResult.prepareResponse);
                }
                String enterFrom3 = LinkServiceLocator.getLiveMatchHelper().getTrackingContext().getEnterFrom();
                LiveMatchManager liveMatchManager6 = multiMatchAnchorWidget.matchManager;
                if (liveMatchManager6 != null) {
                    liveMatchManager6.onMatchIconClick(enterFrom3);
                    return;
                }
                return;
            case MATCH_TYPE_TAKE_THE_STAGE:
            case MATCH_TYPE_CATCH_BEANS:
                // Both competition types share one view; the business type forwarded with the
                // click is derived from the result type.
                multiMatchAnchorWidget.doCreatedTakeTheStageView(false);
                CompetitionAnchorController audienceManager = multiMatchAnchorWidget.competitionDelegate;
                if ((audienceManager instanceof CompetitionAnchorController) && audienceManager != null) {
                    audienceManager.applyPrepareResponse(launcherDispatchResult.prepareResponse);
                }
                String enterFrom4 = LinkServiceLocator.getLiveMatchHelper().getTrackingContext().getEnterFrom();
                CompetitionAnchorController competitionAnchorAudienceManager = multiMatchAnchorWidget.competitionDelegate;
                if (competitionAnchorAudienceManager != null) {
                    competitionAnchorAudienceManager.onIconClick(enterFrom4, CompetitionBizType.Companion.fromTakeStageProtoType(launcherDispatchResult.resultType));
                    return;
                }
                return;
            // Any other result type creates no view and touches no manager.
            default:
                LiveLog.logError("MultiMatchWidget", StringBuilders.build(StringBuilders.obtain().append("LauncherDispatchCallback, error, result.resultType=").append(launcherDispatchResult.resultType)));
                return;
        }
    }

    /**
     * Entrance clicks are ignored by this listener.
     */
    @Override
    public final void onEntranceClicked(ClickEntranceResult entranceClickResult) {
    }
}
