/*
 * Handles three live-room UI actions chosen by kind: switching which extra card is shown, removing
 * the current live item from a list panel, and cleaning up after a share dialog closes. The fields
 * take different types per kind. fragment is a LivePlayFragment, RemoveLiveAction or
 * ShareToolbarButton, and action is an ExtraCardView, Aweme or DialogFragment. Kinds 0 and 1
 * return null and kind 2 returns Unit. The card switch writes GuideManager.extraCardHidden, shared
 * static state, whenever it hides or shows the regular extra card.
 */
package Y;

import app.ui.DeleteAwemeEvent;
import app.ui.EventBus2;
import app.ui.ExtraCardView;
import app.ui.ExtraCardManager;
import app.ui.GuideManager;
import app.ui.LiveExitExtraCardManager;
import app.ui.LiveExtraCardManager;
import app.ui.CastStatsReporter;
import app.ui.PendingShareTask;
import app.ui.PanelPosition;
import app.ui.PanelStateInfo;
import app.ui.PromoteCardType;
import app.ui.ShareToolbarButton;
import app.ui.ExtraCardState;
import app.ui.RemoveLiveAction;
import app.ui.StringBuilderUtils;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.ToolBarShareVisibleChannel;
import com.bytedance.android.live.dynamicstrategy.PanelStateEvent;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePromoteCardGestureOptimize;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS287S0200000_6 implements Function0 {
  public final int kind;
  public Object fragment;
  public Object action;

  public AObjectS287S0200000_6(Object obj, Object obj2, int kind) {
    this.kind = kind;
    this.fragment = obj;
    this.action = obj2;
  }

  public static final Object invokeExtraCardSwitch(AObjectS287S0200000_6 self) {
    ExtraCardView extraCardView;
    LivePlayFragment livePlayFragment = (LivePlayFragment) self.fragment;
    extraCardView = (ExtraCardView) self.action;
    String pageId = LivePlayFragment._pnsPageId;
    ExtraCardState state = livePlayFragment.getExtraCardState();
    // In the exit state the regular card is hidden and the exit card shown; in the extra state
    // this is reversed; any other state hides both. Hiding always runs before showing, and the
    // hidden flag changes only when the regular manager is non-null.
    if (state == ExtraCardState.EXIT_EXTRA_CARD) {
      ExtraCardManager extraCardManager = livePlayFragment.extraCardManager;
      if (extraCardManager != null) {
        extraCardManager.hide();
        GuideManager.extraCardHidden = true;
                }
      LiveExitExtraCardManager liveExitExtraCardManager = livePlayFragment.exitExtraCardManager;
      if (liveExitExtraCardManager != null) {
        liveExitExtraCardManager.showExitCard();
                }
    } else if (state == ExtraCardState.EXTRA_CARD) {
      ExtraCardManager extraCardManager2 = livePlayFragment.exitExtraCardManager;
      if (extraCardManager2 != null) {
        extraCardManager2.hide();
                }
      LiveExtraCardManager liveExtraCardManager = livePlayFragment.extraCardManager;
      if (liveExtraCardManager != null) {
        liveExtraCardManager.showCard();
        GuideManager.extraCardHidden = false;
        // The frequency manager gets the current widget read again from the fragment's field after
        // the card is shown.
        LiveExtraCardFrequencyManager.instance.onWidgetScrolledUp(livePlayFragment.extraCardManager.currentWidget);
                }
    } else {
      ExtraCardManager extraCardManager3 = livePlayFragment.extraCardManager;
      if (extraCardManager3 != null) {
        extraCardManager3.hide();
        GuideManager.extraCardHidden = true;
                }
      ExtraCardManager extraCardManager4 = livePlayFragment.exitExtraCardManager;
      if (extraCardManager4 != null) {
        extraCardManager4.hide();
                }
    }
    // The survey promote card stays only when the state is EXTRA_CARD and the gesture optimization
    // is on; any other combination hides it. Both paths return null.
    if (state != ExtraCardState.EXTRA_CARD || !LivePromoteCardGestureOptimize.INSTANCE.enable()) {
      extraCardView.hidePromoteCard(PromoteCardType.LIVE_SURVEY_CARD);
      return null;
    }
    return null;
  }

  public static final Object invokeRemoveLive(AObjectS287S0200000_6 self) {
    RemoveLiveAction removeLiveAction = (RemoveLiveAction) self.fragment;
    Aweme aweme = (Aweme) self.action;
    // Logs the item's aid, then posts the delete event with its source and reason strings before
    // the panel runs its own removal handling.
    removeLiveAction.panel.logger.log("BaseListFragmentPanel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("remove current live, aid=").append(aweme.getAid())));
    EventBus2.post(new DeleteAwemeEvent(removeLiveAction.panel.getEventType(), "FUNCTION_FROM_DEFAULT", "live_kick_off", aweme));
    removeLiveAction.panel.onCurrentLiveRemoved();
    return null;
  }

  public static final Object invokeShareDismiss(AObjectS287S0200000_6 self) {
    ShareToolbarButton shareToolbarButton = (ShareToolbarButton) self.fragment;
    DialogFragment dialogFragment = (DialogFragment) self.action;
    // The share-visible channel is set to false first, then the dismissal is reported, then a
    // closed state for the share panel is posted.
    shareToolbarButton.dataChannel.put(ToolBarShareVisibleChannel.class, Boolean.FALSE);
    CastStatsReporter.instance.onDialogDismissed(dialogFragment);
    shareToolbarButton.dataChannel.post(PanelStateEvent.class, new PanelStateInfo(false, PanelPosition.SHARE, 0));
    PendingShareTask pendingShareTask = shareToolbarButton.pendingShareTask;
    // Any pending share task is cancelled and the reference cleared, so a later dismissal finds
    // nothing to cancel; a null task only clears the field.
    if (pendingShareTask != null) {
      pendingShareTask.cancel();
            }
    shareToolbarButton.pendingShareTask = null;
    return Unit.INSTANCE;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return invokeExtraCardSwitch(this);
      case 1:
        return invokeRemoveLive(this);
      case 2:
        return invokeShareDismiss(this);
      default:
        return null;
    }
  }
}
