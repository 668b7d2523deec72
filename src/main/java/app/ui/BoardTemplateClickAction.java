/*
 * Click handler for an entry of the adapter's intelligentBoardList. It opens a for-you template
 * sheet whose start index depends on where the clicked item sits, then logs a click event for the
 * recommended template module. The view argument is ignored. The sheet opens only when the preview
 * view model has a data channel that yields a fragment manager. The log event is sent whether or
 * not the sheet opened.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.vm.IntelligentBoardTemplatePreviewViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardTemplateForYouSheet;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardTemplateClickAction extends Lambda implements Function1 {
  public final BoardItemAdapter adapter;
  public final DiffItem2 item;
  public final IntelligentBoardTemplatePreviewViewModel previewModel;

  public BoardTemplateClickAction(
          BoardItemAdapter adapter, DiffItem2 diffItem2, IntelligentBoardTemplatePreviewViewModel vm) {
    super(1);
    this.adapter = adapter;
    this.item = diffItem2;
    this.previewModel = vm;
  }

  @Override
  public final Object invoke(Object view) {
    // An item that is no longer in the list is skipped completely, with no sheet and no event.
    if (adapter.intelligentBoardList.contains(item)) {
      int order;
      order = adapter.intelligentBoardList.indexOf(item);
      long templateId = 0L;
      long orderStr;
      // orderStr is the list index minus one, floored at zero. Index 0 and index 1 both give 0,
      // and index 4 gives 3.
      if (order > 0) {
          orderStr = adapter.intelligentBoardList.indexOf(item) - 1;
      } else {
          orderStr = 0L;
      }
      DataChannel dataChannel = previewModel.dataChannel;
      Board board = null;
      if (dataChannel != null) {
        // The fragment manager is fetched from the data channel under the DialogHostFragment key.
        // Without one, the sheet is skipped but the event below still runs.
        FragmentManager fragm = (FragmentManager) dataChannel.query(DialogHostFragment.class);
        if (null != fragm) {
          IntelligentBoardTemplatePreviewViewModel vm = previewModel;
          // Null entrance and room id become empty strings for the sheet only. The event below
          // reads both values again and gets no such replacement.
          String entrance = vm.getFunctionsViewModel().boardEntrance;
          if (entrance == null) {
            entrance = "";
          }
          String roomId = vm.getFunctionsViewModel().roomId;
          if (roomId == null) {
            roomId = "";
          }
          DataChannel channel = vm.dataChannel;
          // The start index is totalCount - 3 + orderStr. With totalCount 10 and the item at list
          // index 2, orderStr is 1 and the sheet starts at 8.
          long v2 = vm.totalCount - 3 + orderStr;
          IntelligentBoardTemplateForYouSheet dlg = new IntelligentBoardTemplateForYouSheet();
          dlg.boardEntrance = entrance;
          dlg.roomId = roomId;
          dlg.dataChannel = channel;
          dlg.startIndex = v2;
          DialogFragmentHelper.show(fragm, dlg, "IntelligentBoardTemplateForYouSheet", null, 0);
        }
      }
      IntelligentBoardTemplatePreviewViewModel vm2 = previewModel;
      DiffItem2 item2 = item;
      // Only the two for-you item kinds carry a template board. Any other item leaves board null.
      if ((item2 instanceof IntelligentTemplateForYouPreviewItem)) {
          board = ((IntelligentTemplateForYouPreviewItem) item2).template;
      } else if ((item2 instanceof IntelligentTemplateForYouDecorationItem)) {
          board = ((IntelligentTemplateForYouDecorationItem) item2).template;
      }
      EventLogBuilder logger = LiveEventFactory.createEvent("livesdk_board_rec_template_module");
      logger.putValue(vm2.getFunctionsViewModel().boardEntrance, "board_entrance");
      logger.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
      logger.putValue(vm2.getFunctionsViewModel().roomId, "room_id");
      logger.putValue("click", "action_type");
      // templateId keeps its initial 0 when there is no board or the board has no recommend info.
      if (board != null) {
        RecommendBoardInfo boardInfo = board.recommendBoardInfo;
        if (boardInfo != null) {
          templateId = boardInfo.recommendBoardId;
        }
      }
      logger.putValue(templateId, "clicked_rec_template_id");
      // The logged index is the floored value, not the raw list position.
      logger.putValue(orderStr, "clicked_rec_template_index");
      logger.send();
    }
    return Unit.INSTANCE;
  }
}
