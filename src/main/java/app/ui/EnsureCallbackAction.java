/*
 * Three-argument callback created for one seat of a multi-match anchor widget. For a competition
 * it turns the match type into a biz type and sends a guide click for the seat to the widget's
 * competition delegate. Otherwise it forwards a page change with the shared checked flag, either
 * to the match state controller while a match state is active, or to the state holder.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EnsureCallbackAction extends Lambda<Unit> implements Function3<Boolean, Boolean, MatchType, Unit> {
	public final MultiMatchAnchorWidget widget;
	/**
	 * A shared mutable flag read only when the callback runs, so a change made after construction
	 * is still seen.
	 */
	public final Ref.BooleanRef checkedRef;
	public final int seatIndex;

	public EnsureCallbackAction(MultiMatchAnchorWidget widget,
			int seatIndex,
			Ref.BooleanRef checkedRef) {
		// Declares an arity of 3, matching the three invoke parameters.
		super(3);
		this.widget = widget;
		this.seatIndex = seatIndex;
		this.checkedRef = checkedRef;
	}

	@Override
	public Unit invoke(Boolean isCompetition, Boolean isFromModeGuidePage, MatchType matchType) {
		Logger20.info("MultiMatchWidget", "ensureCallback, isCompetition = " + isCompetition +
				", isFromModeGuidePage = " + isFromModeGuidePage);
		// isCompetition is unboxed here, so a null value throws; isFromModeGuidePage is only
		// logged.
		if (isCompetition) {
			CompetitionAnchorAudienceManager2 competitionDelegate = widget.competitionDelegate;
			if (competitionDelegate != null) {
				BizType bizType = BizTypeCompanion.fromTakeStageProtoType(matchType);
				competitionDelegate.onGuideClick(bizType, seatIndex);
			}
		} else {
			LiveMatchManager matchManager = widget.matchManager;
			if (matchManager != null) {
				boolean checked = checkedRef.element;
				MatchStateController controller = matchManager.stateController;
				BattleState currentStatus;
				// A missing controller or status counts as NONE, which sends the page change to
				// the holder.
				if (controller == null || (currentStatus = controller.currentStatus) == null) {
					currentStatus = BattleState.NONE;
				}
				// An active match state handles the page change itself; otherwise the holder does
				if (currentStatus.compareTo(BattleState.NONE) > 0) {
					MatchStateController activeController = matchManager.stateController;
					if (activeController != null) {
						activeController.onPageChanged(seatIndex, checked);
					}
				} else {
					BattleStateHolder holder = matchManager.stateHolder;
					if (holder != null) {
						holder.onPageChanged(seatIndex, checked);
					}
				}
			}
		}
		return Unit.INSTANCE;
	}
}
