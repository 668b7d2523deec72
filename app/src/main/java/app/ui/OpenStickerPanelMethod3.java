/*
 * Declares the abstract bridge method "open_sticker_panel". It takes uuid, conversationId and
 * conversationType through OpenStickerPanelParams and returns statusCode and statusMsg through
 * OpenStickerPanelResult2, while getName and getAccess return the fixed name and the PRIVATE
 * level.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenStickerPanelMethod3 extends BaseBridgeMethod<OpenStickerPanelParams, OpenStickerPanelResult2> {
    @BridgeMethodInfo(name = "open_sticker_panel", params = {"uuid", "conversationId", "conversationType"}, results = {"statusCode", "statusMsg"})
    public final String name = "open_sticker_panel";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = MapsKt.mapOf(new Pair<>("TicketID", "39020"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
