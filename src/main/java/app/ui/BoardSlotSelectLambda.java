/*
 * Handles a tap on a board slot, given as a pair of item type and a second integer. If the shared
 * BoardDataManager.boardItems list already holds an item of that type, it logs the click and
 * either opens the slot or edits that item, depending on the widget's board mode. Otherwise it
 * opens or creates a slot when the board has room, and shows a toast when it is full.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.android.livesdk.model.BoardItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSlotSelectLambda extends Lambda implements Function1<Pair<Integer, Integer>, Unit> {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Unit invoke(Pair pair) {
        // Both pair values must be Numbers. The first is matched against item types, and the
        // second is only passed on to openBoardItemSlot.
        int component1 = ((Number) pair.getFirst()).intValue();
        int component2 = ((Number) pair.getSecond()).intValue();

        ArrayList list = new ArrayList();
        int index = 0;
        for (Object item : BoardDataManager.boardItems) {
            // The index is used only to guard against int overflow while counting.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }

            BoardItem boardItem = (BoardItem) item;
            if (boardItem.boardItemType == component1) {
                list.add(item);
            }
            index++;
        }

        boolean hasItemOfType = !list.isEmpty();

        if (hasItemOfType) {
            BoardEventReporter.reportBoardSlotClick(component1, widget.boardEntrance, true);
            // Mode 1 opens the slot with both pair values. Any other mode edits the existing item
            // of this type.
            if (widget.boardMode == 1) {
                widget.openBoardItemSlot(component1, component2);
            } else {
                widget.editBoardItem(component1, false);
            }
        } else {
            // This cast requires boardItems to be an ArrayList. Any other list type throws
            // ClassCastException.
            ArrayList list2 = (ArrayList) BoardDataManager.boardItems;
            // Two or more items, or one of this type, leave no free slot
            boolean boardFull = true;
            // Example: with no items, or one item of type 2 and a tap on type 1, there is room.
            // With two items the board counts as full whatever their types.
            if (list2.size() < 2) {
                ArrayList list3 = new ArrayList();
                int index1 = 0;
                for (Object item1 : list2) {
                    if (index1 < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }

                    BoardItem item3 = (BoardItem)item1;
                    if (item3.boardItemType == component1) {
                        list3.add(item1);
                    }
                    index1++;
                }
                boardFull = list3.isEmpty() ^ true;
            }

            if (!boardFull) {
                BoardEventReporter.reportBoardSlotClick(component1, widget.boardEntrance, false);
                // A type of zero or below logs the click but neither opens nor creates anything.
                if (component1 > 0) {
                    // Mode 1 opens the slot, and other modes create a new item of this type.
                    if (widget.boardMode == 1) {
                        widget.openBoardItemSlot(component1, component2);
                    } else {
                        widget.createBoardItem(component1);
                    }
                }
            } else {
                // When the board is full, a persistent toast keyed to the board count limit is
                // shown through the widget's data channel.
                ToastParams toastParams = new ToastParams();
                toastParams.textRes = com.ss.android.ugc.tiktok.lite.R.string.umd;
                toastParams.toastKey = "ttlive_boards_live_createBoard_boardNumToast";
                toastParams.persistent = true;
                toastParams.dataChannel = widget.dataChannel;
                ToastUtils.show(toastParams);
            }

        }

        return Unit.INSTANCE;
    }

    public BoardSlotSelectLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
