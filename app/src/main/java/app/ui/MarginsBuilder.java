/*
 * Builder type that Margins names as its Wire Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MarginsBuilder extends Message.Builder<Margins, MarginsBuilder> {
    @Override
    public Margins build() {
        return null;
    }
}
