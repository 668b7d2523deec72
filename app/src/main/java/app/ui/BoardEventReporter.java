/*
 * Sends analytics events for board slot and decoration actions. Each static method creates an
 * event through LiveEventFactory, puts its arguments under fixed keys (value first, key second)
 * and sends it at once. Calls share no state. The two manipulate methods also read the current
 * user id from UserService and send it as the anchor id.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

public final class BoardEventReporter {
    public static final int DEFAULT_INT = 0;

    public static void reportBoardSlotClick(int boardType, String boardEntrance, boolean nonEmpty) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_board_slot_click");
        event.putValue(boardEntrance, "board_entrance");
        event.putValue(boardType, "board_type");
        // The flag is inverted on the way out: nonEmpty true sends is_empty 0, and false sends 1.
        event.putValue(nonEmpty ? 0 : 1, "is_empty");
        event.send();
    }

    public static void reportBoardSlotFinish(int boardType, String boardEntrance, List selectedIdList, Long boardItemId) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_board_slot_finish");
        event.putValue(boardEntrance, "board_entrance");
        event.putValue(boardType, "board_type");
        // The selected ids and the item id go out as given, so a null boardItemId is passed on
        // unchanged.
        event.putValue(selectedIdList, "template_id_set");
        event.putValue(boardItemId, "board_item_id");
        event.send();
    }

    public static void reportBoardSlotTemplateClick(int boardType, String boardEntrance, long itemId, String actionType) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_board_slot_template_click");
        event.putValue(boardEntrance, "board_entrance");
        event.putValue(boardType, "board_type");
        event.putValue(itemId, "template_id");
        event.putValue(actionType, "click_type");
        event.send();
    }

    public static void reportBoardSlotManipulate(String actionType, Long boardId, String boardEntrance, long boardSetId, String boardType, String boardSource) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_board_slot_manipulate");
        event.putValue(boardEntrance, "board_entrance");
        // The anchor id is read from the signed-in user at send time, not passed in by the caller.
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.putValue(boardType, "board_type");
        event.putValue(boardSetId, "board_set_id");
        event.putValue(boardId, "board_item_id");
        // The same boardId is sent twice, under both board_item_id and item_id.
        event.putValue(boardId, "item_id");
        event.putValue(actionType, "action_type");
        event.putValue(boardSource, "board_source");
        event.send();
    }

    public static void reportDecorationItemManipulate(String actionType, String decorationEntrance, String boardType, String boardSource, String recTemplateId, String itemType, long boardSetId, Long itemId) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_item_manipulate");
        // The anchor id comes from the current user, as in reportBoardSlotManipulate.
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.putValue(decorationEntrance, "decoration_entrance");
        event.putValue(boardSource, "board_source");
        event.putValue(recTemplateId, "rec_template_id");
        event.putValue(itemId, "item_id");
        event.putValue(actionType, "action_type");
        event.putValue(boardType, "board_type");
        event.putValue(boardSetId, "board_set_id");
        event.putValue(itemType, "item_type");
        event.send();
    }
}
