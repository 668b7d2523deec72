/*
 * Builder type for ActionEvent8; build returns a new ActionEvent8 whose fields are all null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionEventBuilder2 extends Message.Builder<ActionEvent8, ActionEventBuilder2> {
    @Override
    public ActionEvent8 build() {
        return new ActionEvent8();
    }
}
