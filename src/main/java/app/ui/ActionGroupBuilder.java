/*
 * Builder type that ActionGroup names as its Wire Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionGroupBuilder extends Message.Builder<ActionGroup, ActionGroupBuilder> {
    @Override
    public ActionGroup build() {
        return null;
    }
}
