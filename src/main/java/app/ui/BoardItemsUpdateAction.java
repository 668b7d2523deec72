/*
 * Rebuilds a V2BoardView from four item slots, run as a no-argument Kotlin function that returns
 * Unit. Slot 0 goes to the main item view. Mode 1 then shows slot 3 in the third action view, and
 * any other mode shows slots 1 and 2 through the first or second action view. Slot texts are reset
 * where an item is shown and show a preview where one is not, and slot indexes are passed to a
 * BoardItemRemovedCallback. With the kickstarter setting on, contexts for slots 0 and 3 run as one
 * batch on the main scheduler, followed by a board effect.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardItemsUpdateAction extends LambdaBase implements Function0 {
   public final V2BoardView boardView;
   public final Board board;
   public final List<BoardItem> items;
   /**
    * A value of 1 selects the slot 3 layout; any other value selects the layout for slots 1 and 2.
    */
   public final int mode;

   public BoardItemsUpdateAction(List<BoardItem> items, V2BoardView boardView, Board board, int mode) {
      super(0);
      this.items = items;
      this.boardView = boardView;
      this.board = board;
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      boolean sizeMatches;
      // Precondition: exactly four entries, one per slot, though any entry may be null. Any other
      // size ends in the IllegalStateException at the bottom.
      if (this.items.size() == 4) {
         sizeMatches = true;
      } else {
         sizeMatches = false;
      }

      String message = "Check failed.";
      if (sizeMatches) {
         List<BoardItem> list = this.items;
         BoardItem first = ListProtector.get(list, 0);
         BoardItem second = ListProtector.get(list, 1);
         BoardItem third = ListProtector.get(list, 2);
         BoardItem fourth = ListProtector.get(list, 3);
         V2BoardView view = this.boardView;
         Board currentBoard = this.board;
         int currentMode = this.mode;
         // Receives slot indexes. Index 2 is also sent when slots 1 and 2 both fill actionView1,
         // not only when slot 2 is empty.
         BoardItemRemovedCallback removedCallback = new BoardItemRemovedCallback(view);
         // Gets contexts only for slots 0 and 3, and only while the kickstarter setting is on;
         // slots 1 and 2 always pass a null context.
         ArrayList contexts = new ArrayList();
         if (first != null) {
            BoardItemContext firstContext;
            if (SmbLiveKickstarterSetting.INSTANCE.isEnabled()) {
               firstContext = new BoardItemContext();
               contexts.add(firstContext);
            } else {
               firstContext = null;
            }

            BoardItemView itemView = view.boardItemView;
            if (itemView != null) {
               itemView.bindBoardItem(view.createItemState(currentBoard, first, firstContext), view.dataChannel);
            }

            view.resetSlot(view.previewText);
         } else {
            // An empty slot 0 is reported as index 0, and previewText shows its placeholder
            // instead.
            removedCallback.invoke(0);
            view.showPreviewText(view.previewText);
         }

         if (currentMode == 1) {
            if (fourth != null) {
               BoardItemContext fourthContext;
               if (SmbLiveKickstarterSetting.INSTANCE.isEnabled()) {
                  fourthContext = new BoardItemContext();
                  contexts.add(fourthContext);
               } else {
                  fourthContext = null;
               }

               MultiTextBoardItem actionView = view.actionView3;
               if (actionView != null) {
                  actionView.onItemUpdated(view.createItemState(currentBoard, fourth, fourthContext), view.dataChannel, null);
               }

               view.resetSlot(view.slotText2);
            } else {
               removedCallback.invoke(3);
               view.showPreviewText(view.slotText2);
            }

            // The label text is set after slot 0 has reset or shown previewText, so this mode's
            // string is applied last.
            TextView previewText = view.previewText;
            if (previewText != null) {
               previewText.setText(DisplayUtils.getStringResource(R.string.uq6));
            }

            // Slots 1 and 2 are not shown in this mode, so both of their texts are reset.
            view.resetSlot(view.slotText1);
            view.resetSlot(view.slotText3);
         } else {
            // slotText2 belongs to slot 3, which this mode does not show.
            view.resetSlot(view.slotText2);
            TextView previewText = view.previewText;
            if (previewText != null) {
               previewText.setText(DisplayUtils.getStringResource(R.string.ulz));
            }

            if (second != null) {
               // With both middle items present, slot 2 goes to actionView1 as its third argument,
               // and both slot texts are reset.
               if (third != null) {
                  MultiTextBoardItem actionView = view.actionView1;
                  if (actionView != null) {
                     actionView.onItemUpdated(view.createItemState(currentBoard, second, null), view.dataChannel, third);
                  }

                  removedCallback.invoke(2);
                  view.resetSlot(view.slotText1);
                  view.resetSlot(view.slotText3);
               } else {
                  MultiTextBoardItem actionView = view.actionView1;
                  if (actionView != null) {
                     actionView.onItemUpdated(view.createItemState(currentBoard, second, null), view.dataChannel, null);
                  }

                  removedCallback.invoke(2);
                  view.resetSlot(view.slotText1);
                  view.showPreviewText(view.slotText3);
               }
            } else if (third != null) {
               MultiTextBoardItem actionView = view.actionView2;
               if (actionView != null) {
                  actionView.onItemUpdated(view.createItemState(currentBoard, third, null), view.dataChannel, null);
               }

               removedCallback.invoke(1);
               view.showPreviewText(view.slotText1);
               view.resetSlot(view.slotText3);
            } else {
               // Both middle slots are empty: indexes 1 and then 2 are reported, and both
               // placeholders are shown.
               removedCallback.invoke(1);
               removedCallback.invoke(2);
               view.showPreviewText(view.slotText1);
               view.showPreviewText(view.slotText3);
            }
         }

         // The batch runs only when the setting is on and at least one context was added, which
         // means slot 0, or slot 3 in mode 1, held an item.
         if (SmbLiveKickstarterSetting.INSTANCE.isEnabled() && true ^ contexts.isEmpty()) {
            (new ContextBatch(contexts)).subscribeOn(MainScheduler.getMainScheduler()).doOnSuccess(new V2BoardEffectRunnable(view)).execute();
         }
      } else {
         throw new IllegalStateException(message.toString());
      }

      return Unit.INSTANCE;
   }
}
