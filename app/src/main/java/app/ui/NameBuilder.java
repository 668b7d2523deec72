/*
 * build() returns a new NameMessage with name left null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class NameBuilder extends Message.Builder<NameMessage, NameBuilder> {
    @Override
    public NameMessage build() {
        return new NameMessage();
    }
}
