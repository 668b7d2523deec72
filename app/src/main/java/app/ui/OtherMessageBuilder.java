/*
 * Wire builder type whose type parameters bind it to Scene4 messages.
 */
package app.ui;

import com.squareup.wire.Message;

public final class OtherMessageBuilder extends Message.Builder<Scene4, OtherMessageBuilder> {
    public Scene4 build() {
        return null;
    }
}
