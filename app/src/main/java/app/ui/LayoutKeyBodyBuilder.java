/*
 * Mutable holder that collects layout_key and produces a LayoutKeyBody, and refuses to build while
 * the key is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutKeyBodyBuilder extends Message.Builder<LayoutKeyBody, LayoutKeyBodyBuilder> {
    public String layout_key;

    @Override
    public LayoutKeyBody build() {
        if (this.layout_key != null) {
            return new LayoutKeyBody(this.layout_key, buildUnknownFields());
        }
        // If the missing-field call returns, throw null raises a NullPointerException, so build
        // never yields a message with a null key.
        EmptyListHolder.missingRequiredFields(this.layout_key, "layout_key");
        throw null;
    }
}
