/*
 * Reacts to a click on the match entrance. For the resolved type it creates the matching view on
 * the widget, passes the prepare data to the manager that view uses, and reports back through an
 * optional three-argument callback. The callback gets a flag that is true only for take-the-stage
 * and catch-beans, the guide-page flag, and the type itself. The choose-mode callback is empty.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;

import kotlin.Unit;

public final class MatchResultCallback implements LauncherCallback {

    public final MultiMatchAnchorWidget widget;
    /**
     * May be null. The view is then still created, but nothing is reported.
     */
    public final TriFunction<Boolean, Boolean, MatchType, Unit> callback;

    @Override
    public final void onClickEntrance(ClickEntranceResult result) {
        LiveLogger.info("MultiMatchWidget", "LauncherDispatchCallback, result.resultType=" + result.resultType);
        switch (result.resultType) {
            case MATCH_TYPE_1V1: {
                // Creation from a click is never forced, and the session id comes from the result
                // parameters.
                widget.doCreatedNewArchMatchView(result.params.sessionId, MatchType.MATCH_TYPE_1V1, false);
                LiveMatchManager liveMatchManager = widget.matchManager;
                // Prepare data goes only to a match manager that exists after creation.
                if (liveMatchManager instanceof LiveMatchManager && liveMatchManager != null) {
                    liveMatchManager.updateMatchPrepareInfo(result.extra);
                }
                TriFunction<Boolean, Boolean, MatchType, Unit> cb = callback;
                if (cb != null) {
                    // 1v1 always reports false for the guide-page flag, whatever the result says.
                    Boolean valueOf = Boolean.FALSE;
                    cb.invoke(valueOf, valueOf, result.resultType);
                    return;
                }
                return;
            }
            case MATCH_TYPE_2V2: {
                widget.doCreatedNewArchMatchView(result.params.sessionId, MatchType.MATCH_TYPE_2V2, false);
                LiveMatchManager liveMatchManager2 = widget.matchManager;
                if (liveMatchManager2 instanceof LiveMatchManager && liveMatchManager2 != null) {
                    liveMatchManager2.updateMatchPrepareInfo(result.extra);
                }
                TriFunction<Boolean, Boolean, MatchType, Unit> cb = callback;
                if (cb != null) {
                    Boolean valueOf2 = false;
                    cb.invoke(valueOf2, result.isFromModeGuidePage, result.resultType);
                    return;
                }
                return;
            }
            case MATCH_TYPE_INDIVIDUAL:
            case MATCH_TYPE_1VN: {
                // Individual and 1vN pass the resolved type to creation.
                widget.doCreatedNewArchMatchView(result.params.sessionId, result.resultType, false);
                LiveMatchManager liveMatchManager3 = widget.matchManager;
                if (liveMatchManager3 instanceof LiveMatchManager && liveMatchManager3 != null) {
                    liveMatchManager3.updateMatchPrepareInfo(result.extra);
                }
                TriFunction<Boolean, Boolean, MatchType, Unit> cb = callback;
                if (cb != null) {
                    Boolean valueOf3 = false;
                    cb.invoke(valueOf3, result.isFromModeGuidePage, result.resultType);
                    return;
                }
                return;
            }
            case MATCH_TYPE_TAKE_THE_STAGE:
            case MATCH_TYPE_CATCH_BEANS: {
                // These types build the take-the-stage view and feed the competition manager
                // instead of the match manager.
                widget.doCreatedTakeTheStageView(false);
                CompetitionManager manager = widget.competitionDelegate;
                if (manager instanceof CompetitionManager && manager != null) {
                    manager.applyPrepareResponse(result.extra);
                }
                TriFunction<Boolean, Boolean, MatchType, Unit> cb2 = callback;
                if (cb2 != null) {
                    // true marks the competition types; the battle types above pass false.
                    Boolean valueOf4 = true;
                    cb2.invoke(valueOf4, result.isFromModeGuidePage, result.resultType);
                    return;
                }
                return;
            }
            default:
                // Other types create nothing and skip the callback.
                LiveLogger.error("MultiMatchWidget", "LauncherDispatchCallback, error, result.resultType=" + result.resultType);
                return;
        }
    }

    @Override
    public final void onShowChooseModePanel(ShowChooseModePanelResult result) {
    }

    public MatchResultCallback(MultiMatchAnchorWidget mw, TriFunction<? super Boolean, ? super Boolean, ? super MatchType, Unit> cb) {
        this.widget = mw;
        // Unchecked cast. onClickEntrance only passes Booleans and a MatchType, which the declared
        // wildcard bounds accept.
        this.callback = (TriFunction<Boolean, Boolean, MatchType, Unit>) cb;
    }
}
