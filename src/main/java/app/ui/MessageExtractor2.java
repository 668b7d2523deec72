/*
 * Returns the Message inside a ServerMessage item, and null for any other CardItem2 subtype or a
 * null item.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

public final class MessageExtractor2 {
    public static final Message messageOf(CardItem2 item) {
        if (!(item instanceof ServerMessage)) {
            return null;
        }
        ServerMessage cast = (ServerMessage) item;
        if (cast != null) {
            return cast.message;
        }
        return null;
    }
}
