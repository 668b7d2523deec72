/*
 * Builder type named in ActionEvent2's generics; build always throws rather than returning a
 * message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionEventBuilder extends Message.Builder<ActionEvent2, ActionEventBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final ActionEvent2 build() {
        throw null;
    }
}
