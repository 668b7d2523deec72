/*
 * Click handler for a social message item that logs an interaction click event, filling its fields
 * from the cell's anchor and room ids, folded state, message type, origin and extra event params.
 */
package app.ui;

public final class InteractionClickAction implements AvatarView9 {
    public final SocialMessageItem cell;

    public InteractionClickAction(SocialMessageItem cell) {
        this.cell = cell;
    }

    @Override
    public void onClick() {
        LiveEventBuilder logBuilder = LiveEventFactory.createEvent("livesdk_interaction_message_click");
        logBuilder.putValue(cell.getAnchorId(), "anchor_id");
        logBuilder.putValue(cell.getRoomId(), "room_id");

        String elementName;
        // msg_position is fold or unfold, based on the cell's giftMode at click time.
        if (this.cell.giftMode.folded) {
            elementName = "fold";
        } else {
            elementName = "unfold";
        }
        logBuilder.putValue(elementName, "msg_position");
        logBuilder.putValue(this.cell.getMessageType(), "msg_type");
        logBuilder.putValue("content", "click_position");

        String adminType;
        if (this.cell.isAnchorMessage()) {
            adminType = "anchor";
        } else {
            adminType = "viewer";
        }
        logBuilder.putValue(adminType, "admin_type");
        // The cell's own params are added last, after the fixed fields above.
        logBuilder.putAllParams(this.cell.getEventParams());
        logBuilder.send();
    }
}
