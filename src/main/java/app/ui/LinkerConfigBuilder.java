/*
 * Mutable builder for LinkerConfig. build passes the three fields and the buffered unknown fields
 * to the constructor, and requires layout_layer to be set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkerConfigBuilder extends Message.Builder<LinkerConfig, LinkerConfigBuilder> {
    public Long cross_linker;

    public Long layout_layer;

    public Long multi_linker;

    @Override
    public final LinkerConfig build() {
        Long l = this.layout_layer;
        if (l != null) {
            return new LinkerConfig(this.multi_linker, this.cross_linker, l, buildUnknownFields());
        }
        // layout_layer is required; the helper reports the missing field by throwing.
        ListUtils15.checkRequired(l, "layout_layer");
        // Reached only if checkRequired returns; throwing null raises NullPointerException.
        throw null;
    }
}
