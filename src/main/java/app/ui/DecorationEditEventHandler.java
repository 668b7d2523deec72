/*
 * Reacts to one-shot edit events: the event is consumed, then dispatched by edit-state type.
 * Board-item edits report a click and open the assem's edit dialog. Scenery edits report a click,
 * copy the item and show a BoardSceneryFragment through a fragment manager taken from the save
 * data's data channel. Empty or null events do nothing, and an unknown state type throws.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.BoardSceneryFragment;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationEditEventHandler extends Lambda implements Function2 {
  public final DecorationEditAssem assem;

  public DecorationEditEventHandler(DecorationEditAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object state, Object event) {
    FragmentManager manager;
    EditState editState = (EditState) ((OneShot) event).consume();
    // A null from consume ends the call without any effect.
    if (editState == null) {
      return Unit.INSTANCE;
    }

    if (editState instanceof EmptyEditState) {
      return Unit.INSTANCE;
    }

    if (editState instanceof EditBoardItemState) {
      // Type 5 items report text_btn; every other item type reports secondary_board_btn.
      this.assem.getNavigationViewModel().reportEditPageClick(((EditBoardItemState) editState).item.boardItemType == 5 ? "text_btn" : "secondary_board_btn");
      this.assem.showEditDialog(((EditBoardItemState) editState).item);
      return Unit.INSTANCE;
    }

    if (!(editState instanceof EditSceneryState)) {
      throw new UnmatchedBranchException();
    }

    this.assem.getNavigationViewModel().reportEditPageClick("scenery_btn");
    DataChannel channel = this.assem.getSaveData().dataChannel;
    if (channel != null) {
      manager = (FragmentManager) channel.get(FragmentManagerState2.class);
    } else {
      manager = null;
    }

    // Without a fragment manager in the data channel, the click is still reported but no screen
    // opens.
    if (manager == null) {
      return Unit.INSTANCE;
    }

    // Deep copy of the edited item through a JSON round trip
    BoardItem copiedItem = (BoardItem) GsonUtils.fromJson(GsonUtils.toJson(((EditSceneryState) editState).item), BoardItem.class);
    BoardItem item = copiedItem;
    // A failed round trip yields a blank item rather than aborting.
    if (copiedItem == null) {
      item = new BoardItem();
    }

    // These steps ensure scenery and image content exist on the copy before the bitmap is carried
    // over.
    if (item.sceneryContent == null) {
      item.sceneryContent = new SceneryContent();
    }

    SceneryContent sceneryContent;
    if (item.sceneryContent.imageContent == null) {
      sceneryContent = item.sceneryContent;
      if (sceneryContent != null) {
        sceneryContent.imageContent = new ImageContent();
      }
    }

    sceneryContent = item.sceneryContent;
    if (sceneryContent != null) {
      ImageContent targetImage = sceneryContent.imageContent;
      if (targetImage != null) {
        // The bitmap is read from the original item, not the copy, and assigned by reference; it
        // is null if the original has no scenery or image.
        sceneryContent = ((EditSceneryState) editState).item.sceneryContent;
        Bitmap bitmap = null;
        ImageContent sourceImage;
        if (sceneryContent != null) {
          sourceImage = sceneryContent.imageContent;
        } else {
          sourceImage = null;
        }

        if (sourceImage != null) {
          bitmap = sourceImage.bitmap;
        }

        targetImage.bitmap = bitmap;
      }
    }

    String entrance;
    // The entrance comes from the decoration_entrance key in the held edit log data, with
    // live_take_page used when the data, its parameters or the key are missing.
    entranceLookup: {
      DecorationEditLogData logData = ((DecorationEditHierarchyData) this.assem.editDataHolder.getValue()).decorationEditLogData;
      if (logData != null) {
        HashMap<String, String> params = logData.commonParams;
        if (params != null) {
          entrance = (String) params.get("decoration_entrance");
          break entranceLookup;
        }
      }

      entrance = null;
    }

    if (entrance == null) {
      entrance = "live_take_page";
    }

    BoardSceneryFragment fragment = new BoardSceneryFragment();
    // The fragment works on the copy; only the bitmap object is shared with the item held by the
    // edit state.
    fragment.boardItem = item;
    fragment.editMode = 2;
    fragment.boardItemType = 6;
    fragment.decorationEntrance = entrance;
    fragment.show(manager, "BoardSceneryFragment");

    return Unit.INSTANCE;
  }
}
