/*
 * Builder type named in FieldDescription's Message base, tying the two types together.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FieldDescriptionBuilder extends Message.Builder<FieldDescription, FieldDescriptionBuilder> {
    @Override
    public FieldDescription build() {
        return null;
    }
}
