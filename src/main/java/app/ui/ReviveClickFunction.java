/*
 * Adapts the fragment's revive click handler into a one-argument function that takes a list
 * position. It hides the player control panel and finds the side bar item at that position. By
 * that item's load state, it either cancels a processed revive or updates the revert status of the
 * current target video through the page view model, reporting an event in each case.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReviveClickFunction extends FunctionReferenceBase implements Function1 {
   public ReviveClickFunction(Object receiver) {
      super(1, receiver, LiveHighLightPageFragment.class, "onClickRevive", "onClickRevive(I)V", 0);
   }

   @Override
   public final Object invoke(Object position) {
      int index = ((Number) position).intValue();
      LiveHighLightPageFragment fragment = (LiveHighLightPageFragment) this.receiver;
      PlayerControlView controlView = fragment.playerControlView;
      if (controlView != null) {
         controlView.hidePanel();
      }

      PowerList powerList = fragment.powerList;
      List<ListItem> listItems;
      ListItem item;
      // A missing list or a non-sidebar item leaves the load state null, which matches neither
      // branch, so only the panel is hidden.
      if (powerList != null && (listItems = powerList.getListItems()) != null) {
         item = ListProtector.get(listItems, index);
      } else {
         item = null;
      }

      HighlightSideBarItem sideBarItem;
      HighlightLoadState loadState;
      if (item instanceof HighlightSideBarItem) {
         sideBarItem = (HighlightSideBarItem) item;
         loadState = sideBarItem.loadState;
      } else {
         sideBarItem = null;
         loadState = null;
      }

      // A processed item always updates to 3 with previous status 2 and the flag false, and
      // reports success and cancel.
      if (loadState == HighlightLoadState.PROCESSED) {
         fragment.getPageViewModel().updateRevertStatus(3, 2, false);
         HighlightEventReporter.reportRevive("success", "cancel");
      } else if ((sideBarItem != null ? sideBarItem.loadState : null) == HighlightLoadState.NORMAL) {
         HighlightVideoItem videoItem = ((LiveHighlightState) fragment.getPageViewModel().getState()).targetVideoItem.get();
         if (videoItem != null) {
            int revertStatus = videoItem.revertStatus;
            // For a normal item, the current revert status picks the update: 2 becomes 4 with the
            // flag set, and 0 or 3 become 1. Any other status changes nothing, yet the event is
            // still reported; with no target video item, nothing is updated or reported.
            if (revertStatus == 2) {
               fragment.getPageViewModel().updateRevertStatus(4, 2, true);
            } else if (revertStatus == 0 || revertStatus == 3) {
               fragment.getPageViewModel().updateRevertStatus(1, videoItem.revertStatus, false);
            }

            HighlightEventReporter.reportRevive("normal", "record");
         }
      }

      return Unit.INSTANCE;
   }
}
