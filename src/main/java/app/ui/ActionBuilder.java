/*
 * Builder type that Action2 names as its Wire Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionBuilder extends Message.Builder<Action2, ActionBuilder> {
    @Override
    public Action2 build() {
        return null;
    }
}
